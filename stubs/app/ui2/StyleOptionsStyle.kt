// Stand-in (stubs/): a composable whose body is nowhere in the tree (app.ui.ScreenContent variant 1 restarts it), as a part of
// the StyleOptions facade: a panel node that names itself and holds its three arguments (see ChartUtils.panel).
@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import app.colorpicker.ChartUtils

fun showStyle(host: app.animation.AnimationHost, spec: app.animation.AnimationSpec, sheet: app.layout.StyleSheet, composer: e0.i_2, changed: Int) =
    ChartUtils.panel(composer, "showStyle", listOf(host, spec, sheet), null)

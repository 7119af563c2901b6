@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import layout.LayoutPolicies
import ui.ModifierCompanion
import ui.ModifierElement

// The editor's small buttons and labels as their restart lambdas call them, on the stand-in runtime: each is a
// column node whose modifier holds its size, colour and callbacks, with the label as a text leaf and the content
// inside; the stand-in draws nothing.

private fun box(composer: e0.i_2, modifier: ui.Modifier, label: String?, content: Any?) {
    LayoutPolicies.emit(composer, LayoutPolicies.policy(LayoutPolicies.COLUMN, null), modifier,
        { c: Any?, _: Any? ->
            when (content) {
                is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>)(app.compose.LayoutScope.INSTANCE, c, 0)
                is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>)(c, 0)
            }
            if (label != null) LayoutPolicies.leaf(c as e0.i_2, null, label)
        })
}

private fun sized(width: Float, height: Float, kind: String, vararg values: Any?): ui.Modifier =
    ModifierElement.on(ModifierElement.on(ModifierCompanion.INSTANCE, "size", width, height), kind, *values)

fun LabeledButton(width: Float, height: Float, content: Any?, label: String, composer: e0.i_2, changed: Int) =
    box(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "size", width, height), label, content)

fun LabelText(width: Float, height: Float, label: String, content: Any?, composer: e0.i_2, changed: Int) =
    box(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "size", width, height), label, content)

fun TextButton(label: String, content: Any?, width: Float, height: Float, color: Long, onClick: Function0<*>,
               composer: e0.i_2, changed: Int) =
    box(composer, sized(width, height, "clickable", onClick, color), label, content)

fun SelectableTextButton(label: String, content: Any?, selected: Boolean, width: Float, height: Float, color: Long,
                         onClick: Function0<*>, composer: e0.i_2, changed: Int) =
    box(composer, sized(width, height, "selectable", selected, onClick, color), label, content)

fun ActionButton(width: Float, height: Float, color: Long, onClick: Function0<*>, content: Any?, composer: e0.i_2,
                 changed: Int) =
    box(composer, sized(width, height, "clickable", onClick, color), null, content)

fun ColorSwatchButton(label: String, color: Long, selected: Boolean, width: Float, height: Float, borderColor: Long,
                      onClick: Function0<*>, composer: e0.i_2, changed: Int) =
    box(composer, sized(width, height, "selectable", selected, onClick, color, borderColor), label, null)

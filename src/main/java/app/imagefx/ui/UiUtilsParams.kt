@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import expr.NumericValue

/** A node standing for an effect's "resolution" parameter, which the editor offers no picker for. */
fun isResolutionParameter(node: NumericValue): Boolean = node.param.name == "resolution"

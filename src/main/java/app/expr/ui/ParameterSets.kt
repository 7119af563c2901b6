@file:JvmName("ParameterSets")
@file:JvmMultifileClass

package app.expr.ui

import layout.LayoutPolicies
import ui.ModifierCompanion
import ui.ModifierElement

// The parameter panels' modifiers and images as their callers call them, on the stand-in runtime.

/** Modifier.border(width, color, shape): the modifier element holds the three. */
fun border(modifier: ui.Modifier, width: Float, color: Long, shape: Any?): ui.AbstractModifier =
    ModifierElement.on(modifier, "border", width, color, shape)

/** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter): a leaf holding the painter. */
fun image(painter: Any?, contentDescription: String?, modifier: Any?, alignment: Any?, contentScale: Any?,
          alpha: Float, colorFilter: Any?, composer: e0.i_2, changed: Int, defaults: Int) {
    LayoutPolicies.leaf(composer,
        ModifierElement.on(modifier as? ui.Modifier ?: ModifierCompanion.INSTANCE, "image", painter, alpha, colorFilter),
        contentDescription)
}

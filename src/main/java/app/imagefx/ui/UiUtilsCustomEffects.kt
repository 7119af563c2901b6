@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import app.effects2.EffectFromNode
import app.effects2.EffectGroup
import app.selector.CustomEffectItem
import expr.ExprNode

/**
 * The items of the custom effects list for a group: each custom effect (EffectFromNode) of the group with the
 * expression that shows it, the effect applied in its default variant to [source].
 */
fun buildCustomEffectItems(group: EffectGroup, source: ExprNode): List<CustomEffectItem> =
    group.effects.filterIsInstance<EffectFromNode>().map { CustomEffectItem(it, it.applyVariant(source, it.defaultVariant)) }

package app.effects2

import app.cache2.AppLogger
import app.effect4.DebugTag
import expr.ExprNode

/**
 * The "random-effect" tool: applies an effect of the session picked at random, with one of its
 * variants. The choice stays until a caller clears [chosenEffect] and [chosenVariant], so updating
 * the effect reapplies the same pick.
 */
class RandomEffect(@JvmField val state: EditSession) : Effect(state) {
    @JvmField var chosenEffect: Effect? = null
    @JvmField var chosenVariant: String? = null

    override fun getEffectName() = "random-effect"

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        val effect = chosenEffect
            ?: state.effectsByName.values.filterNotNull().filter { it !is RandomEffect }.random().also { chosenEffect = it }
        AppLogger.debugLazy("Model", DebugTag(18, this))
        val effectVariant = chosenVariant ?: effect.variantNames.random().toString().also { chosenVariant = it }
        return effect.applyVariant(node, effectVariant)
    }
}

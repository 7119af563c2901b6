package app.effects2

import app.cache2.AppLogger
import app.effect4.DebugTag
import app.preferences2.PrefKeys
import billing.Availability
import expr.ExprNode

/**
 * The "random-effect" tool: applies an effect of the session picked at random among those that the licence allows,
 * with one of its variants. The random mode's Effect button (variant "") picks again; otherwise the choice stays until
 * a caller clears [chosenEffect] and [chosenVariant], so updating the effect reapplies the same pick.
 */
class RandomEffect(@JvmField val state: EditSession) : Effect(state) {
    @JvmField var chosenEffect: Effect? = null
    @JvmField var chosenVariant: String? = null
    /** The licence, as SettingsLicenseState.collectVisibilityCoroutine hands it on (y2_2 kind 1). */
    @JvmField var license: Availability = Availability.Free

    override fun getEffectName() = "random-effect"

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        if (variant.isEmpty()) {
            chosenEffect = null
            chosenVariant = null
        }
        val effect = chosenEffect ?: state.effectsByName.values.filterNotNull()
            .filter { it !is RandomEffect && PrefKeys.meetsLicense(it.tier, license) }.random().also { chosenEffect = it }
        AppLogger.debugLazy("Model", DebugTag(18, this))
        val effectVariant = chosenVariant ?: effect.variantNames.random().toString().also { chosenVariant = it }
        return effect.applyVariant(node, effectVariant)
    }
}

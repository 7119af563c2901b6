package app.effects2

import app.cache.Task
import app.cache2.AppLogger
import app.effect4.DebugTag
import app.export.DebugLogMessage
import app.export.LogEvent
import app.preferences2.PrefKeys
import app.shapes.ExprOperation
import app.ui2.BitmapInfoHolder
import billing.Availability
import expr.ConstantExpr
import expr.ExprEvaluator
import expr.ExprNode
import expr.FunCall
import expr.IntType
import kotlin.math.roundToInt

/**
 * The "random-effect" tool: applies an effect of the session picked at random among those that a shown group lists
 * (neither the hidden group's nor the dev group's) and the licence allows, with one of its variants. The random mode's
 * Effect button (variant "") picks again; otherwise the choice stays until a caller clears [chosenEffect] and
 * [chosenVariant], so updating the effect reapplies the same pick. Its Parameters
 * button (variant "rp 60") changes the parameters of the effect at the selection instead (see [randomizeParameters]).
 */
class RandomEffect(@JvmField val state: EditSession) : Effect(state) {
    @JvmField var chosenEffect: Effect? = null
    @JvmField var chosenVariant: String? = null
    /** The licence, as SettingsLicenseState.collectVisibilityCoroutine hands it on (y2_2 kind 1). */
    @JvmField var license: Availability = Availability.Free

    override fun getEffectName() = "random-effect"

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        if (variant.startsWith("rp")) return randomizeParameters(node, ParamRandomSettings(variant.substringAfter(' ').toDouble() / 100))
        if (variant.isEmpty()) {
            AppLogger.debugLazy("Model", LogEvent.RESET_EFFECT)
            chosenEffect = null
            chosenVariant = null
        }
        val effect = chosenEffect ?: state.effectsByName.values.filterNotNull()
            .filter { it !is RandomEffect && state.groupsByEffect[it].orEmpty().any { group -> group.visible } && PrefKeys.meetsLicense(it.tier, license) }
            .random().also { chosenEffect = it }
        AppLogger.debugLazy("Model", DebugTag(18, this))
        // Among its real variants (VariantEffect.getVariantList): neither the effect list's preview, which brings a picture
        // of its own, nor the zero one, which changes nothing.
        val effectVariant = chosenVariant ?: effect.variantList.random().toString().also { chosenVariant = it }
        return effect.applyVariant(node, effectVariant)
    }

    /**
     * A copy of the call [node] whose number parameters (those with a standard range, the resolution aside, set to a
     * number) each move the settings' strength (60% for "rp 60") of the way from their value to a random one in that range.
     */
    private fun randomizeParameters(node: ExprNode, settings: ParamRandomSettings): ExprNode {
        val call = node.copy(ExprOperation.NULL_PARAM) as? FunCall ?: return node
        val parameters = ExprEvaluator.functionOf(state.environment, call)?.parameters ?: return node
        val numbers = app.ui2.getParametersWithoutResolution(call.function, state.environment).orEmpty().filter { it.attributes.range() != null }
        AppLogger.debugLazy("Model", DebugLogMessage(BitmapInfoHolder().also { it.x = numbers }, 8))
        if (numbers.isEmpty()) AppLogger.debugLazy("Model", Task(call, 21, this))
        for (param in numbers) {
            val value = ((ExprEvaluator.findArgumentExpr(state.environment, call, param.name) as? ConstantExpr)?.value as? Number ?: continue).toDouble()
            val range = param.attributes.range()
            val start = (range.start as Number).toDouble()
            val target = start + Math.random() * ((range.endInclusive as Number).toDouble() - start)
            val next = value + settings.strength * (target - value)
            val argument = ConstantExpr(if (param.type is IntType) next.roundToInt() else next)
            AppLogger.debugLazy("Model", Task(param, 20, argument))
            call.setArgument(ExprEvaluator.resolveArgumentKey(call, parameters, param.name), argument)
        }
        return call
    }
}

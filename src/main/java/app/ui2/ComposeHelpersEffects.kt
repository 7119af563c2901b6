@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.effects2.ProxyEffect
import expr.FunctionDef
import billing.Availability

// The part of ComposeHelpersKt that every effect maker calls, kept apart from the screen helpers so
// that the makers build without them.

/**
 * The name an effect maker gives when it does not set one: its class's simple name.
 */
fun getClassName(maker: Any): String = maker.javaClass.simpleName

/**
 * Every maker gets wrapped, but only a FunctionDef also records the license in its extras under
 * "license".
 */
fun attachLicense(effectMaker: EffectMaker?, license: Availability): ProxyEffect =
    ProxyEffect(effectMaker, license).also {
        if (effectMaker is FunctionDef) effectMaker.extras["license"] = license
    }

fun handleEffect(effect: Effect, model: EffectModel) {
}

/** attachLicense as the effect lists call it, on the maker. */
fun EffectMaker.withLicense(license: Availability): ProxyEffect = attachLicense(this, license)

// The same three jobs under the other names that the effect makers call them by.
fun nameOf(maker: Any): String = getClassName(maker)

fun getName(maker: Any): String = getClassName(maker)

fun getName2(maker: Any): String = getClassName(maker)

fun effectName(maker: Any): String = getClassName(maker)

fun defaultName(maker: Any): String = getClassName(maker)

fun classNameOf(maker: Any): String = getClassName(maker)

fun setupDefault(effect: Any, model: Any) {
}

fun defaultConfigureEffect(effect: Any, model: Any) {
}

fun applyEffect(effect: Any, model: Any) {
}

fun onEffectCreated(effect: Any, model: Any) {
}

fun withTier(maker: EffectMaker, license: Availability): ProxyEffect = attachLicense(maker, license)

fun requireTier(maker: EffectMaker, license: Availability): ProxyEffect = attachLicense(maker, license)

fun proxyForTier(maker: EffectMaker, license: Availability): ProxyEffect = attachLicense(maker, license)

fun proxyFor(maker: EffectMaker, license: Availability): ProxyEffect = attachLicense(maker, license)

fun createTierProxy(maker: EffectMaker, license: Availability): ProxyEffect = attachLicense(maker, license)

fun createProxy(maker: EffectMaker, license: Availability): ProxyEffect = attachLicense(maker, license)

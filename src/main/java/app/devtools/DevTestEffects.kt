package app.devtools

import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EditSession
import app.pattern.PerlinNoiseEffect
import app.shader.nodes.MaskedBlendNode
import app.ui2.getClassName

/** Dev group's test of layers: the masked blend of two layers under its own name. */
object LayerTestEffect : EffectMaker by MaskedBlendNode.INSTANCE {
    // Kotlin's `by` hands on only the abstract members, so the session forms go to the delegate here: left to
    // EffectMaker's defaults they would call each other without end.
    override fun createEffect(session: EditSession): Effect? = MaskedBlendNode.INSTANCE.createEffect(session)
    override fun applyEffect(effect: Effect, session: EditSession) = MaskedBlendNode.INSTANCE.applyEffect(effect, session)
    override fun getName2(): String = getClassName(this)
}

/** Dev group's test of noise: the Perlin noise generator under its own name. */
object NoiseTestEffect : EffectMaker by PerlinNoiseEffect.INSTANCE {
    override fun createEffect(session: EditSession): Effect? = PerlinNoiseEffect.INSTANCE.createEffect(session)
    override fun applyEffect(effect: Effect, session: EditSession) = PerlinNoiseEffect.INSTANCE.applyEffect(effect, session)
    override fun getName2(): String = getClassName(this)
}

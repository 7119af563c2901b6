package app.glitch

import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EditSession
import app.ui2.getClassName

/** Dev group's test of pixel drift: the pixel-drift effect under its own name. */
object PixelDriftTestEffect : EffectMaker by PixelDriftEffect {
    // Kotlin's `by` hands on only the abstract members, so the session forms go to the delegate here: left to
    // EffectMaker's defaults they would call each other without end.
    override fun createEffect(session: EditSession): Effect? = PixelDriftEffect.createEffect(session)
    override fun applyEffect(effect: Effect, session: EditSession) = PixelDriftEffect.applyEffect(effect, session)
    override fun getName2(): String = getClassName(this)
}

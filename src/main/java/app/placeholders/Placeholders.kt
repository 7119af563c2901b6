package app.placeholders

import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EditSession
import app.ui2.getClassName
import effects.rotate.IdentityOperation

/** Placeholder maker of the hidden group: the identity effect under its own name. */
object Dummy : EffectMaker by IdentityOperation.INSTANCE {
    // Kotlin's `by` hands on only the abstract members, so the session forms go to the delegate here: left to
    // EffectMaker's defaults they would call each other without end.
    override fun createEffect(session: EditSession): Effect? = IdentityOperation.INSTANCE.createEffect(session)
    override fun applyEffect(effect: Effect, session: EditSession) = IdentityOperation.INSTANCE.applyEffect(effect, session)
    override fun getName2(): String = getClassName(this)
}

/** The empty effect of the hidden group: it leaves the image as it is (the identity). */
object EmptyEffect : EffectMaker by IdentityOperation.INSTANCE {
    override fun createEffect(session: EditSession): Effect? = IdentityOperation.INSTANCE.createEffect(session)
    override fun applyEffect(effect: Effect, session: EditSession) = IdentityOperation.INSTANCE.applyEffect(effect, session)
    override fun getName2(): String = getClassName(this)
}

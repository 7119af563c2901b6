package app.placeholders

import app.effects2.EffectMaker
import app.ui2.getClassName
import effects.rotate.IdentityOperation

/** Placeholder maker of the hidden group: the identity effect under its own name. */
object Dummy : EffectMaker by IdentityOperation.INSTANCE {
    override fun getName2(): String = getClassName(this)
}

/** The empty effect of the hidden group: it leaves the image as it is (the identity). */
object EmptyEffect : EffectMaker by IdentityOperation.INSTANCE {
    override fun getName2(): String = getClassName(this)
}

package app.glitch

import app.effects2.EffectMaker
import app.ui2.getClassName

/** Dev group's test of pixel drift: the pixel-drift effect under its own name. */
object PixelDriftTestEffect : EffectMaker by PixelDriftEffect {
    override fun getName2(): String = getClassName(this)
}

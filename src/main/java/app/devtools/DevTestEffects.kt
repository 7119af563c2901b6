package app.devtools

import app.effects2.EffectMaker
import app.pattern.PerlinNoiseEffect
import app.shader.nodes.MaskedBlendNode
import app.ui2.getClassName

/** Dev group's test of layers: the masked blend of two layers under its own name. */
object LayerTestEffect : EffectMaker by MaskedBlendNode.INSTANCE {
    override fun getName2(): String = getClassName(this)
}

/** Dev group's test of noise: the Perlin noise generator under its own name. */
object NoiseTestEffect : EffectMaker by PerlinNoiseEffect.INSTANCE {
    override fun getName2(): String = getClassName(this)
}

/*
 * Bends an image into a flower or star shape by stretching a unit disc outward by an amount that
 * varies with angle, in a GLSL function returned as text. The constructor declares the inputs, and
 * createEffect registers the procedure as "flower" and lists preset expressions. In the shader,
 * pixels outside the disc, or outside a per-spike shortened radius, keep the source unchanged.
 * Inside, the stretch is faded by dampening, shaped by a triangle-to-square wave, and optionally
 * lit from the gradient of the displacement.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import billing.Availability;

import static expr.EffectParameters.dampeningParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.lightingParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.randomSeedParam;
import static expr.EffectParameters.sineWaveShapeParam;
import static expr.EffectParameters.imageSources;
import static expr.EffectParameters.spikeCountParam;
import static expr.EffectParameters.variabilityParam;
import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.sliderRange;
import static app.compose.ColumnLayout.limitRange;
import static app.compose.ColumnLayout.presetRange;

public final class FlowerEffect extends GLImageProcedure implements EffectMaker {
	public final static FlowerEffect INSTANCE = new FlowerEffect();
	
	public FlowerEffect() {
		// Defaults: 20 spikes, intensity 0.25 allowed from -10000 to +10000, and dampening 0.5.
		// Shape defaults to 0.15 with a -1 to +1 slider and 0 to 1 presets. The model transform
		// starts as a uniform 0.5 scale.
		super(
			imageSources.asPrimary(),
			spikeCountParam.withDefault(20),
			limitRange(-10000, +10000, intensityParam.withDefault(0.25)),
			dampeningParam.withDefault(0.5).withGroup("extra"),
			variabilityParam.withGroup("random"),
			randomSeedParam.withGroup("random"),
			presetRange(0.0, 1.0, sliderRange(-1.0, +1.0, sineWaveShapeParam))
				.withDefault(0.15)
				.withGroup("extra"),
			lightingParam.withGroup("extra"),
			modelTransformParam.withDefault(UiUtilsKt.uniformScaleMatrix(0.5)).withFixedSize()
		);
	}
	
	@Override
	public String getName2() { return ComposeHelpersKt.getClassName(this); }
	
	@Override
	public Availability getPriceTier() {
		return Availability.Free;
	}
	
	@Override
	public void applyEffect(Effect effect, EffectModel model) {
		ComposeHelpersKt.handleEffect(effect, model);
	}
	
	@Override
	public boolean isLocked() { return true; }
	
	@Override
	public Effect createEffect(EffectModel model) {
		n6.b_2.B(model, "model");
		
		model.defineValue(this, "flower");

		// "default" alone sets the second flag and "preview" alone the fourth; the preview runs
		// the flower over a generated Mandelbrot-orbit image instead of source1.
		return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
			new Variant("default", "(flower source1)", false, true, false, false, 52),
			new Variant("dandelion", "(flower source1 :spikeCount 60 :shape -0.5 :dampening 0.7 :intensity 0.7)", false, false, false, false, 60),
			new Variant("fireworks", "(flower source1 :spikeCount 80 :variability 1.0 :intensity -1.0)", false, false, false, false, 60),
			new Variant("lopsided", "(flower source1 :spikeCount 8 :variability 1.0 :intensity -1.0 :modelTransform (mat3-scale-uniform 1.0))", false, false, false, false, 60),
			new Variant("daisy", "(flower source1 :intensity 4.561438694473143 :modelTransform (mat3 (vec3 0.5588093 0.0 0.0) (vec3 0.0 0.5588093 -0.0) (vec3 -0.0038371428 0.0 1.0)) :spikeCount 30 :variability 0.3083809624033526)", false, false, false, false, 60),
			
			new Variant("preview", "(flower (mandelbrot-orbits :transformOrbit (mat3 (vec3 0.72546864 0.0 0.0) (vec3 -0.0 0.72546864 0.0) (vec3 0.005306363 -2.837181E-4 1.0)) :mode 1 :color (rgba 1.0 1.0 1.0 1.0) :iterations 1 :modelTransform (mat3 (vec3 0.24291348 0.0 0.0) (vec3 0.0 0.24291348 -0.0) (vec3 0.02121735 -0.028086258 1.0))) :modelTransform (mat3 (vec3 0.91674083 0.0 0.0) (vec3 0.0 0.91674083 -0.0) (vec3 -0.0 0.0 1.0)) :intensity -0.28)", false, false, false, true, 28)
			
		));
	}
	
	/**
	 * In disc space, the pixel's angle picks one of spikeCount sectors. With nonzero variability,
	 * that sector's seeded random value shortens the radius to variab = 1 - variability·rnd.
	 * Intensity k then fades with limit = 0.9·variab. For dampening ≥ 0 it falls linearly to 0
	 * between limit·(1 - dampening) and variab; with variab 1 and dampening 0.5 the threshold is
	 * 0.45, so k is halved at d = 0.725. For negative dampening k also fades from limit to variab,
	 * and fades toward the centre below limit·(-dampening), reaching 0 at half that radius.
	 */
	@Override
	public String getShaderSource(Environment2 env) {
		// The sample point is the model transform of scaling·u, with scaling = 1 + k·(1 +
		// triangleToSquareWave(...)); the wave's argument advances by 4 per spike around the
		// circle. With lighting above 0, screen-space derivatives estimate the gradient of the
		// displacement length, scaled by 4. rgb is multiplied by 1 - lighting·grad.y, so it
		// darkens where the displacement grows with y.
		return "        vec4 flower(vec2 uv, vec2 outPos, int spikeCount, float intensity, float dampening, float shape, float variability, float randomSeed, float lighting, mat3 modelTransform) {\n         \n            float N = float(spikeCount);\n            vec2 u = tf(inverse(modelTransform), uv);\n            \n            float d = length(u);\n        \n            if (d>=1.0) {\n                return __source__(uv);\n            }\n            else {\n                float angle = atan(u.y, u.x);\n                float k = intensity;\n        \n                float variab = 1.0;\n                if (variability != 0.0) {\n                    float w = (angle+PI)/PI2*N;\n                    float index = ceil(w);\n                    float dw = index-w;\n                    float rnd = rand2relSeeded(vec2(index, index), randomSeed).x + 0.5;\n                    variab = 1.0 - variability * rnd;\n                }\n                if (d>=variab) {\n                    return __source__(uv);\n                }\n        \n                float limit = 0.9 * variab;\n        \n                if (dampening >= 0.0) {\n                    float threshold = limit * (1.0 - dampening);\n                    if (d > threshold) {\n                        k *= 1.0 - (d - threshold) / (variab-threshold);\n                    }\n                }\n                else {\n                    if (d > limit) {\n                        k *= 1.0 - (d - limit) / (variab-limit);\n                    }\n                    float threshold = limit * (-dampening);\n                    if (d < threshold) {\n                        k *= max(0.0, 1.0 - 2.0 * ((threshold - d) / threshold));\n                    }\n                }\n        \n        \n//                float scaling = 1.0 + k * (1.0+sin((angle+PI) * N - PI/2.0));\n                //float scaling = 1.0 + k * (1.0+triangleToSquareWave(angle/PI_2*N, shape));\n                float scaling = 1.0 + k * (1.0+triangleToSquareWave((angle+PI)/PI2*4. * N - 1., shape));\n                vec2 coord = tf(modelTransform, scaling*u);\n                vec4 outCol = __source__(coord);\n                \n                if (lighting>0.0) {\n                    float dilation = length(coord-uv);\n                    vec2 grad = vec2(dFdx(dilation)/dFdx(u.x), dFdy(dilation)/dFdy(u.y)) * 4.;\n                    float light = 1. + lighting * dot(grad, vec2(0., -1.));\n                    outCol.rgb *= light;\n                }\n            \n                 return outCol;\n            }\n        }";
	}
	
	/**
	 * Wraps this instance with the Plus availability tier.
	 */
	public ProxyEffect getPort() {
		return ComposeHelpersKt.attachLicense(this, Availability.Plus);
	}
}

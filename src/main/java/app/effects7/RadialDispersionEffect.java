/*
 * Registers a GPU procedure that smears each pixel along the line through the centre of a movable
 * shape, and builds effects that use it. createEffect defines this procedure in the session under
 * the name radial-blur and then creates a code effect that calls it on source1. getShaderSource
 * returns the per-pixel GLSL function.
 */
package app.effects7;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class RadialDispersionEffect extends GLImageProcedure implements EffectMaker {
	public static final RadialDispersionEffect INSTANCE = new RadialDispersionEffect();
	public RadialDispersionEffect() {
		super(EffectParameters.imageSourceMapped.build(),
				EffectParameters.intensityParam.withDefault(1.0),
				EffectParameters.hardnessParam,
				EffectParameters.modelTransformParam);
	}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
				// The name must be defined before the code effect below refers to it.
				model.defineValue(this, "radial-blur");
		return model.createCodeEffect("(radial-blur source1)");
	}
	
	@Override
	public final String getShaderSource(Environment2 engine) {
		// Samples every 0.002 units along the ray from the shape centre, over a span of
		// k*intensity centred on the pixel's distance. With intensity 1, k 1 and distance 0.6, the
		// span runs from 0.1 to 1.1, about 500 samples. The centre point returns the source
		// unchanged, and so does any span no longer than one step, which also keeps totalW above
		// zero.
		return """
				vec4 radialColorDispersion(vec2 pos, vec2 outPos, vec2 sourceDim, float intensity, float hardness, mat3 modelTransform) {
				    vec2 p = tf(inverse(modelTransform), pos);
				    float stepLen = 0.002;
				   \s
				    if (p.x==0.0 && p.y==0.0) return __source__(pos);

				    float pDist = length(p);
				    float k = smoothstep(hardness*0.999, 1.0, pDist);

				    vec2 dir = normalize(p);
				    vec2 step = dir * stepLen;

				    float distance = k * intensity;
				    float halfDist = distance * .5;
				   \s
				    float n = 0.0;
				   \s
				    vec4 totalColor = vec4(0.0, 0.0, 0.0, 0.0);
				    float totalW = 0.0;
				   \s
				    float start = max(0.0, pDist-halfDist);
				    float end = pDist+halfDist;
				    float actualDistance = end-start;
				    if (actualDistance<=stepLen) return __source__(pos);
				   \s
				    for(float d = start; d<end; d += stepLen) {
				        vec2 q = tf(modelTransform, d*dir);
				        vec4 col = __source__(q);
				        totalColor += col*col;
				        totalW += 1.0;
				    }

				    vec4 dispersedColor = sqrt(totalColor / totalW);\s

				    return dispersedColor;
				}           \s""";
	}

	@Override
	public final Availability getPriceTier() {
		return Availability.Free;
	}
	
	@Override
	public final void applyEffect(Effect effect, EditSession model) {
		app.ui2.ComposeHelpersKt.handleEffect(effect, model);
	}
	
	@Override
	public final boolean isLocked() {
		return true;
	}
	
	@Override
	public final String getName2() {
		return app.ui2.ComposeHelpersKt.getClassName(this);
	}

	/**
	 * Wraps this maker with a Pro licence requirement.
	 */
	public final ProxyEffect getRequiredPlan() {
		return ComposeHelpersKt.attachLicense(this, Availability.Pro);
	}
}

/*
 * Ripples an image like frosted glass by shifting each sample along the normal of a two-octave
 * Perlin-noise surface. getExtraInputs supplies the surface and normal helpers and getShaderSource
 * the per-pixel function. createEffect registers the procedure as "frosted-glass" with a single
 * default expression.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import billing.Availability;

import java.util.List;

import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.imageSources;
import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.limitRange;

public final class FrostedGlassEffect extends GLImageProcedure implements EffectMaker {
	public final static FrostedGlassEffect INSTANCE = new FrostedGlassEffect();
	
	public FrostedGlassEffect() {
		super(
			imageSources.asPrimary(),
			limitRange(-10000, 10000, intensityParam.withDefault(0.5)),
			modelTransformParam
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
		
		model.defineValue(this, "frosted-glass");


		return model.createCodeEffect("(frosted-glass source1)");
	}
	
	@Override
	public List<String> getExtraInputs() {
		// getSurface comes first because getNormal calls it, and GLSL needs a function declared
		// before use. The normal uses forward differences with step 0.001 and fixes its middle
		// component at 1 before normalizing.
		return UiUtilsKt.listOfNonNull(
			"""
float getSurface(vec2 u) {
    return 10. * (perlinNoise(u)+0.7*perlinNoise(u*2.1223));
}""",
		"vec3 getNormal(vec2 p) {\n    float d = 0.001;\n    float y = getSurface(p);\n    float yx = getSurface(vec2(p.x+d, p.y));\n    float yz = getSurface(vec2(p.x, p.y+d));\n    return normalize(vec3((yx-y)/d, 1.0, (yz-y)/d));\n}            ");
	}
	
	/**
	 * The pixel is mapped by the inverse model transform and scaled by 10 to read the surface. The
	 * normal's first two components, times 0.1·intensity, then shift the sample in image space.
	 */
	@Override
	public String getShaderSource(Environment2 env) {
		return "vec4 marble(vec2 pos, vec2 outPos, mat3 modelTransform, float intensity) {\n    vec2 t = (inverse(modelTransform) * vec3(pos, 1.0)).xy;\n    \n    vec2 delta = getNormal(t*10.0).xy;\n\n    return __source__(pos + delta*intensity*0.1);\n}            ";
	}
	
	@Override
	public int getMaxTextureSize() {
		return 256;
	}
	
	public ProxyEffect getPort() {
		return ComposeHelpersKt.attachLicense(this, Availability.Plus);
	}
}

/*
 * Swirls an image by applying a wave displacement repeatedly, moving and rotating the frame after
 * each pass, all in GLSL returned as text. getExtraInputs supplies wave and nextRot. createEffect
 * registers "turbulence", and its default expression sets intensity 0.5 over the declared 0.15.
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

import static expr.EffectParameters.angleParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.iterationsParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.imageSources;
import static app.compose.ColumnLayout.scaled;

public final class TurbulenceEffect2 extends GLImageProcedure implements EffectMaker {
	public final static TurbulenceEffect2 INSTANCE = new TurbulenceEffect2();
	
	public TurbulenceEffect2() {
		super(
			imageSources.asPrimary(),
			
			intensityParam.withDefault(0.15),
			iterationsParam.withDefault(20),
			EffectConstants.TRANSLATION,
			angleParam,
			
			scaled(0.1, modelTransformParam)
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
		
		model.defineValue(this, "turbulence");

		return model.createCodeEffect("(turbulence source1 :intensity 0.5)");
	}
	
	/**
	 * Each wave component is divided by 1 plus the distance from an axis, so the push is strongest
	 * near the frame's axes. nextRot gives 1.507 + sin(angle) radians per pass, drifting slightly
	 * with the pass index.
	 */
	@Override
	public List<String> getExtraInputs() {
		return UiUtilsKt.listOfNonNull(
		"""
vec2 wave(vec2 u, float k) {
    return 5.*vec2(k*sin(u.y*(1.5+sin(u.y*1.1))+0.44)/(abs(u.y)+1.0), k*(sin(u.x)/(abs(u.x)+1.0)));
}""",
			
		"""
float nextRot(int i, float angle) {
    return 1.507+sin(angle)+sin(float(i)*0.01);
}"""
		);
	}
	
	/**
	 * Each pass maps uv into the current frame, adds wave, and maps back. It then appends to the
	 * frame a shift of translation³ plus small angle-dependent terms, and a rotation by nextRot.
	 * Translation 0.5 shifts by 0.125 per pass. Cost grows linearly with iterations, which
	 * defaults to 20.
	 */
	@Override
	public String getShaderSource(Environment2 env) {
		return """
vec4 turbulence(vec2 uv, vec2 outPos, float intensity, int iterations, mat3 modelTransform, float translation, float angle) {
    mat3 t = inverse(modelTransform);

    for(int i=0; i<iterations; ++i) {
        uv = tf(t, uv);
        uv += wave(uv, intensity);
        uv = tf(inverse(t), uv);
        vec2 p = vec2(0.);
        //vec2 p = wave(uv, 1.0);
        float tt = pow(translation, 3.);
        t *= translation3(vec2(tt+0.01*cos(angle), tt+0.02*sin(angle)))
            * rotation3(nextRot(i, angle)+.5*p.y)
            * scaling3(1.);
    }

    return __source__(uv);
}""";
	}
	
	/**
	 * Wraps this instance with the Pro availability tier.
	 */
	public ProxyEffect getPort() {
		return ComposeHelpersKt.attachLicense(this, Availability.Pro);
	}
}

/*
 * Twists an image with seeded circular swirls on a jittered grid, optionally stacking up to four
 * coarser swirl layers. getExtraInputs supplies turb3Layer, which sums the swirl displacement at
 * one scale. getShaderSource calls it once per active layer in model space, then maps the result
 * back for sampling. createEffect registers "turbulence3" with three named flows as presets.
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
import flows.Flow;
import billing.Availability;
import maps.MapUtils;

import java.util.List;

import static expr.EffectParameters.balanceSymmetricParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.radiusVariabilityParam;
import static expr.EffectParameters.randomSeedParam;
import static expr.EffectParameters.imageSources;
import static expr.EffectParameters.templateOffset;
import static expr.EffectParameters.variabilityParam;
import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.scaled;
import static app.compose.ColumnLayout.limitRange;

public final class TurbulenceLayersEffect extends GLImageProcedure implements EffectMaker {
	public final static TurbulenceLayersEffect INSTANCE = new TurbulenceLayersEffect();
	
	public TurbulenceLayersEffect() {
		// Layers defaults to 0, so by default only the base layer runs. Intensity accepts -1e6 to
		// +1e6, and balance starts at +1.
		super(
			imageSources.asPrimary(),
			limitRange(-1e6, +1e6, intensityParam).withDefault(0.25),
			balanceSymmetricParam.withDefault(+1.0),
			templateOffset.named("layers").withDefault(0.0),
			randomSeedParam,
			variabilityParam.withDefault(0.5),
			radiusVariabilityParam.withDefault(0.5),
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
		
		model.defineValue(this, "turbulence3");

		// Flow "1" sets layers 0.75, enabling three extra layers. Flow "2" uses intensity 5 with
		// full variability and radiusVariability.
		return model.buildNamedExpression1(MapUtils.mapOfFlows(
			new Flow("0", "(turbulence3 source1)"),
			new Flow("1", "(turbulence3 source1 :intensity 0.1 :layers 0.75)"),
			new Flow("2", "(turbulence3 source1 :intensity 5.0 :variability 1.0 :radiusVariability 1.0)")
		));
	}
	
	@Override
	public List<String> getExtraInputs() {
		// For each of the 5 by 5 cells around floor(u), the centre is jittered by
		// delta·variability. A swirl of radius 0.75·radiusModifier rotates the offset d by
		// intensity·delta.x·10·(1 - cos 2πk), with k the normalized distance, and the change is
		// summed, so overlapping swirls add. Balance first remaps k via bal = (1 - balance)/2.
		// Balance +1 gives k = 0.5·(1 - k), peaking at the centre. -1 gives 0.5·k, peaking at the
		// rim. 0 leaves k as is, peaking at the mid ring.
		return UiUtilsKt.singletonListOf(
		"vec2 turb3Layer(vec2 u, float intensity, float radiusVariability, float variability, float randomSeed, float balance) {\n    float ci = floor(u.x);\n    float cj = floor(u.y);\n\n    float k = 0.0;\n\n    vec2 displacement = vec2(0.0, 0.0);\n\n    for(int j = -2; j <= 2; ++j) {\n        for(int i = -2; i <= 2; ++i) {\n            vec2 center = vec2(float(i)+ci, float(j)+cj);\n            vec2 delta = rand2relSeeded(center, randomSeed);\n            float radiusModifier = max(0.01, 1.0 + (delta.x * radiusVariability ));\n            center += vec2(0.5, 0.5) + delta*variability;\n            vec2 d = u - center;\n            k = length(d);\n\n            float threshold = radiusModifier*0.75;\n            if (k < threshold) {\n                k /= threshold;\n\n                float bal = (-balance+1.0)*0.5;\n                if (bal != 0.5) {\n                    if (bal==1.0 || k < bal) {\n                        float ratio2 = k/bal;\n                        k = 0.5 * ratio2;\n                    }\n                    else {\n                        float ratio2 = (k-bal)/(1.0-bal);\n                        k = 0.5 * (1.0-ratio2);\n                    }\n                }\n\n                float dangle = intensity * delta.x * 10. * (1.0-cos(k*2.0*PI));\n                float ca = cos(dangle);\n                float sa = sin(dangle);\n                vec2 rotated = vec2(ca*d.x - sa*d.y, ca*d.y + sa*d.x);\n                displacement += (rotated - d);\n            }\n        }\n        \n    }\n\n    return displacement;\n}"
		);
	}
	
	/**
	 * Each extra layer reads u at half the previous frequency with doubled amplitude (2, 4, 8, 16)
	 * and its own seed offset. Its weight is min(1, 4·layers) for the first and 1 lower inside the
	 * min for each after. So layers 0.6 gives weights 1, 1 and 0.4. Layers run in sequence, each
	 * seeing u already displaced by the ones before.
	 */
	@Override
	public String getShaderSource(Environment2 env) {
		return "        vec4 turbulence3(vec2 uv, vec2 outPos, float intensity, float layers, float radiusVariability, float variability, float randomSeed, float balance, mat3 modelTransform) {\n            vec2 u = tf(inverse(modelTransform), uv);\n            \n            u += turb3Layer(u, intensity, radiusVariability, variability, randomSeed, balance);\n\n            if (layers>0.0) {\n                u += min(1., layers*4.) *2. * turb3Layer(u*.5, intensity, radiusVariability, variability, randomSeed+1.1, balance);\n            }\n            if (layers>0.25) {\n                u += min(1., layers*4.-1.) *4. * turb3Layer(u*.25, intensity, radiusVariability, variability, randomSeed-1.2, balance);\n            }\n            if (layers>0.5) {\n                u += min(1., layers*4.-2.) *8. * turb3Layer(u*.125, intensity, radiusVariability, variability, randomSeed-2.22, balance);\n            }\n            if (layers>0.75) {\n                u += min(1., layers*4.-3.) *16. * turb3Layer(u*.0625, intensity, radiusVariability, variability, randomSeed+2.72, balance);\n            }\n            \n//            if (layers>0.75) {\n//                u += min(1., layers*4.-3.) *16. * turb3Layer(u*.0625, intensity, radiusVariability, variability, randomSeed+2.72, balance);\n//            }\n//            if (layers>0.5) {\n//                u += min(1., layers*4.-2.) *8. * turb3Layer(u*.125, intensity, radiusVariability, variability, randomSeed-2.22, balance);\n//            }\n//            if (layers>0.25) {\n//                u += min(1., layers*4.-1.) *4. * turb3Layer(u*.25, intensity, radiusVariability, variability, randomSeed-1.2, balance);\n//            }\n//            if (layers>0.0) {\n//                u += min(1., layers*4.) *2. * turb3Layer(u*.5, intensity, radiusVariability, variability, randomSeed+1.1, balance);\n//            }\n//            u += turb3Layer(u, intensity, radiusVariability, variability, randomSeed, balance);\n            \n   \n            u = tf(modelTransform, u);\n            \n            return __source__(u);\n        }";
	}
	
	/**
	 * Wraps this instance with the Plus availability tier.
	 */
	public ProxyEffect getPort() {
		return ComposeHelpersKt.attachLicense(this, Availability.Plus);
	}
}

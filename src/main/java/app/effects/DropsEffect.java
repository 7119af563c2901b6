/*
 * Distorts an image as if seen through scattered round drops, using a GLSL function that this
 * procedure returns as text. The constructor declares the inputs the shader reads. createEffect
 * registers the procedure on a model and offers named preset expressions that call drops with
 * keyword overrides. In the shader each pixel is placed in a grid of jittered cells, one
 * containing drop is picked, and the source is sampled at a lens-like remapped point; pixels
 * outside every drop can come from a separate background image instead.
 */
package app.effects;

import app.dispatch2.EffectCallbacks;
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

import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.perturbationParam;
import static expr.EffectParameters.radiusParam;
import static expr.EffectParameters.radiusVariabilityParam;
import static expr.EffectParameters.randomSeedParam;
import static expr.EffectParameters.sourceBackgroundMapped;
import static expr.EffectParameters.imageSources;
import static expr.EffectParameters.variabilityParam;
import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.scaled;
import static app.compose.ColumnLayout.sliderRange;
import static app.compose.ColumnLayout.limitRange;
import static app.compose.ColumnLayout.presetRange;

public final class DropsEffect extends GLImageProcedure implements EffectMaker {
	/**
	 * Shared instance, created when the class loads; the public constructor still allows further
	 * instances.
	 */
	public final static DropsEffect INSTANCE = new DropsEffect();
	
	/**
	 * Declares the primary image, an optional background in the "background" group, and the tuning
	 * inputs. Intensity defaults to +2 with slider and preset ranges of -2 to +2 but accepts -10
	 * to +10. Perturbation is limited to 0 to 10, and the model transform is passed through scaled
	 * with factor 0.2.
	 */
	public DropsEffect() {
		super(
			imageSources.asPrimary(),
			sourceBackgroundMapped.withGroup("background"),
			presetRange(-2, +2, limitRange(-10, +10, sliderRange(-2, +2, intensityParam.withDefault(+2.0)))),
			radiusParam.withDefault(0.25),
			radiusVariabilityParam.withGroup("random"),
			limitRange(0.0, 10.0, perturbationParam).withGroup("random"),
			variabilityParam.withTag("random").withDefault(1.0),
			randomSeedParam.withTag("random"),
			scaled(0.2, modelTransformParam)
		);
	}
	
	@Override
	public String getName2() { return ComposeHelpersKt.getClassName(this);
	}
	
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
	
	/**
	 * Registers this procedure on the model as "drops-raw", runs callback set 14 against the
	 * model's expression environment, then builds the effect from a list of preset variants, each
	 * an expression applied to source1.
	 */
	@Override
	public Effect createEffect( EffectModel model ) {
		n6.b_2.B(model, "model");
		model.defineValue(this, "drops-raw");
		
		new EffectCallbacks(14, this).invoke( model.lispEnv );
		
		// Only "default" sets the second flag and only "preview" the fourth; "splash" alone sets
		// the third. The preview reads a generated gradient and does not reference source1.
		return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
			
			new Variant("default", "(drops source1)", false, true, false, false, 52),
			new Variant("splash", "(drops source1 :blur 0.03 :modelTransform (mat3 (vec3 0.22124274 -0.0 0.0) (vec3 0.0 0.22124274 -0.0) (vec3 -0.21461606 0.7048915 1.0)) :perturbation 0.3508983958851207 :radiusVariability 0.9352456242584983 :radius 0.16237192705643094 :intensity 3.0)", false, false, true, false, 44),
			new Variant("frosted", "(drops source1 :modelTransform (mat3 (vec3 0.011642279 -0.021237291 0.0) (vec3 0.021237291 0.011642279 -0.0) (vec3 0.052225426 0.093159325 1.0)) :perturbation 0.0 :radiusVariability 0.0 :radius 0.9293872108144208 :intensity 1.0)", false, false, false, false, 60),
			new Variant("small bubbles", "(drops source1 :blur 0.03 :modelTransform (mat3 (vec3 0.1265296 0.42476782 -0.0) (vec3 -0.42476782 0.1265296 0.0) (vec3 0.032780506 0.13476375 1.0)) :radius 0.13070418617942103 :intensity 2.7115340555994973 :variability 0.7083086691612053 :radiusVariability 1.0))", false, false, false, false, 60),
			new Variant("large bubbles", "(drops source1 :modelTransform (mat3 (vec3 0.4843255 0.08927818 -0.0) (vec3 -0.08927818 0.4843255 0.0) (vec3 0.0 -0.0 1.0)) :radius 0.33585119641516814 :intensity 0.4044716070506199 :variability 0.7083086691612053))", false, false, false, false, 60),

			new Variant("preview", "(drops (gradient  :viewTransform (mat3 (vec3 -4.3711218E-8 0.9999961 0.0) (vec3 -0.9999961 -4.3711218E-8 0.0) (vec3 0.0 0.0 1.0))) :variability 1.0 :perturbation 0.3013738521859665 :intensity 4.937167270124451 :modelTransform (mat3 (vec3 0.33733454 -0.0 0.0) (vec3 0.0 0.33733454 -0.0) (vec3 -0.3307556 2.2938018 1.0)) :radius 0.3)", false, false, false, true, 28)
		));
	}
	
	/**
	 * The function maps uv into drop space with the inverse model transform and, when perturbation
	 * is positive, adds a seeded sine-surface wobble scaled by 2.5·perturbation. It scans the 5 by
	 * 5 cells around floor(v); each centre is offset by 0.5 plus a seeded delta times
	 * 2·variability, and its radius is radius·max(0.01, 1 + delta.x·radiusVariability). When v
	 * lies in two drops, the later one wins only if v is on its side of the chord where the two
	 * circles cross, so overlaps split along that chord, not by scan order.
	 */
	@Override
	public String getShaderSource(Environment2 env) {
		// Inside the chosen drop, with d its distance from the centre over the radius and hh =
		// sqrt(1 - d²), the sample point is the model transform of centre + dilation·(v - centre),
		// where dilation = 1 - (1 + hh)·intensity/hh. With intensity 2 and d = 0.6, hh = 0.8 and
		// dilation = 1 - 1.8·2/0.8 = -3.5, so the drop shows a flipped, shrunk view. The hh != 0
		// test avoids dividing at the rim. Intensity 0 leaves uv unchanged.
		return "        vec4 drops(vec2 uv, vec2 outPos, int sourceBkg_specified, float intensity, float radius, float radiusVariability, float perturbation, float variability, float randomSeed, mat3 modelTransform) {\n            mat3 t = inverse(modelTransform);\n            vec2 u = uv;\n            vec2 v = tf(t, uv);\n            \n            if (perturbation > 0.0) {\n                v += sineSurfaceRand2Seeded(v*(1.0+perturbation*0.00), randomSeed) * 2.5*perturbation;\n            }\n        //    if (perturbation > 0.0) {\n        //        t = perlinDisplace(t, 3, u_Perturbation*0.04);\n        //    }\n        \n            float ci = floor(v.x);\n            float cj = floor(v.y);\n        \n            float k = 0.0;\n        \n            vec2 minDelta;\n            float d2min = INF;\n            int minI = 0;\n            int minJ = 0;\n            vec2 minCenter;\n            float minRadiusModifier;\n            bool inBubble = false;\n            float minRad = 0.0;\n        \n            for(int j = -2; j <= 2; ++j) {\n                for(int i = -2; i <= 2; ++i) {\n                    vec2 center = vec2(float(i)+ci, float(j)+cj);\n                    vec2 delta = rand2relSeeded(center, randomSeed);\n                    float radiusModifier = max(0.01, 1.0 + (delta.x * radiusVariability));\n                    float rad = radius * radiusModifier;\n                    float rad2 = rad*rad;\n                    center += vec2(0.5, 0.5) + delta*variability*2.;\n                    vec2 d = v - center;\n                    float d2 = dot(d, d);\n        \n                    if (d2 < rad2) {\n                        bool better = true;\n                        if (inBubble) {\n                            // distance between the 2 centers\n                            vec2 dd = minCenter - center;\n                            float cd2 = dot(dd, dd);\n                            float cd = sqrt(cd2);\n        \n                            float minRad2 = minRad*minRad;\n                            float inProj = (rad2 + cd2 - minRad2) / (2.0*cd); // position along the center's axis of the intersecting line\n        \n                            // distance of the projection of the current point on the center's axis to the current center (xx, yy)\n                            float proj = dot(v-center, dd) / cd;\n                            better = proj <= inProj;\n                        }\n        \n                        if (better) {\n                            inBubble = true;\n        \n                            d2min = d2;\n                            minI = i;\n                            minJ = j;\n                            minCenter = center;\n                            minDelta = delta;\n                            minRadiusModifier = radiusModifier;\n                            minRad = rad;\n                        }\n                    }\n                }\n            }\n        \n            k = sqrt(d2min);\n        //    k = clamp(k, 0.0, 1.0);\n        \n            vec2 newPos = uv;\n        \n        // old mirror lab code:\n//            if (inBubble && intensity > 0.0) {\n//                vec2 dd = v - minCenter;\n//        \n//                k /= minRad;\n//                float r = 1.0-k;\n//                float dp = intensity*5.0 * (1.0-r)/(0.5+r);\n//                newPos += dd * dp;\n//        //        return vec4(0.0, 0.0, 0.0, 1.0);\n//            }\n            if (inBubble && intensity != 0.0) {\n                vec2 dd = v - minCenter;\n                float rad = radius * minRadiusModifier;\n                float d = sqrt(d2min)/rad;//length(dd);\n                float hh = sqrt(1.0 - d*d);\n                if (hh != 0.0) {        \n                    float h = 1.0 + hh;\n                    float s = (- d * intensity) / hh;\n                    float dilation = 1.0 - (h * intensity)/hh;\n            \n                    newPos = tf(modelTransform,  minCenter + dilation*dd).xy;\n                }\n            }\n        \n            vec4 outColor = inBubble || sourceBkg_specified==0\n                ? __source__(newPos)\n                : __sourceBkg__(uv);\n        \n            return outColor;\n\n        }";
	}
	
	/**
	 * Wraps this instance with the Plus availability tier through attachLicense.
	 */
	public ProxyEffect getPort() {
		return ComposeHelpersKt.attachLicense(this, Availability.Plus);
	}
}

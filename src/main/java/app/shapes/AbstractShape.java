/*
 * Base for image shapes whose whole look comes from one shared GLSL function. A subclass supplies
 * a name and a snippet that sets the signed distance d, and getShaderSource splices that snippet
 * into a common body that handles tint, shadow, inside image, color adjustment and glow. The
 * constructor builds the shared parameter list before the name is stored. createEffect registers
 * the shape under that name and offers five preset expressions headed by it.
 */
package app.shapes;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import linalg.Mat3;
import linalg.Vec3;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

import java.util.List;

public abstract class AbstractShape extends GLImageProcedure implements EffectMaker {

	/**
	 * Head symbol of every preset expression, and the name registered with the model in
	 * createEffect.
	 */
	public final String sourceName;

	// Builds the shared shape parameters; the modifier lets each shape adjust the list before it is used.
	private static List buildParams(kotlin.jvm.functions.Function1 paramListModifier) {
		// Seventeen parameters, several renamed or reseeded from the EffectParameters entries they
		// copy (insideImage, multiplier, insideTransform), so their names match the shader's
		// arguments.
		FilterConfig[] params = new FilterConfig[17];
		params[0] = EffectParameters.source1Param.withFixedSize();
		FilterConfig insideImage = EffectParameters.sourceMappedB.withName("insideImage").withSeed("inside").withDescription("inside");
		params[1] = insideImage.withReplacedTags("extra");
		// The positive default 0.3 makes a fresh shape draw its shadow outside the edge, since the
		// shader's outside branch adds shadow only when shadows is above zero.
		params[2] = ColumnLayout.rangeParam(-1.0, 1.0, EffectParameters.shadowsParam).withValueOf(0.3).withAddedTags("shadow");
		params[3] = ColumnLayout.scaledRangeParam(-1.0, 1.0, EffectParameters.roundednessParam).withReplacedTags("shaping", "extra");
		// Default 1.0 leaves the distance unscaled, because the shader computes d*multiplier -
		// roundness.
		params[4] = ColumnLayout.scaledRangeParam(-1000000.0, 1000000.0, EffectParameters.templateScaled.withName("multiplier")).withValueOf(1.0).withReplacedTags("shaping", "extra");
		FilterConfig colorIn = EffectParameters.colorInParam;
		Color2 defaultColor = DefaultShape.defaultColorA;
		params[5] = colorIn.withValueOf(defaultColor).withAddedTags("color");
		params[6] = EffectParameters.colorOutParam.withValueOf(defaultColor).withReplacedTags("extra", "color");
		params[7] = EffectParameters.colorShadowParam.withReplacedTags("extra", "color", "shadow");
		params[8] = EffectParameters.colorGlowParam.withReplacedTags("extra", "color");
		params[9] = EffectParameters.brightnessParam.withReplacedTags("extra", "adjust");
		params[10] = EffectParameters.contrastParam.withReplacedTags("extra", "adjust");
		params[11] = EffectParameters.saturationParam.withReplacedTags("extra", "adjust");
		params[12] = EffectParameters.hueParam.withReplacedTags("extra", "adjust");
		params[13] = InsideLockParam.insideLockParam.withReplacedTags("extra");
		params[14] = EffectParameters.modelTransformParam.withClipped(true).withSeed("shape");
		params[15] = EffectParameters.textureTransformParam.withValueOf(new Mat3(new Vec3(1.0f, 0.0f, 0.0f, 6), new Vec3(0.0f, 1.0f, 0.0f, 5), 4)).withName("insideTransform").withSeed("inside").withDescription("inside");
		params[16] = EffectParameters.shadowTransformParam.withReplacedTags("extra", "shadow");
		// The modifier receives the result of h6.a_2.L0 on the array, and its return value is cast
		// to List, so it must return a list.
		return (List) paramListModifier.invoke(h6.a_2.L0(params));
	}

	public AbstractShape(String sourceName, kotlin.jvm.functions.Function1 paramListModifier) {
		// buildParams is static because it runs before this.sourceName is assigned, so it can use
		// only the modifier.
		super(buildParams(paramListModifier));
		this.sourceName = sourceName;
	}

	@Override
	public final Effect createEffect(EffectModel model) {
		Variant[] variantArr = new Variant[5];
		String sourceName = this.sourceName;
		model.defineValue(this, sourceName);
		// Each preset is an expression headed by sourceName with keyword overrides; for a subclass
		// named shape-circle, the default preset reads (shape-circle source1).
		variantArr[0] = new Variant("default", "(" + sourceName + " source1)", false, true, false, false, 52);
		variantArr[1] = new Variant("hue lens", "(" + sourceName + " source1 :hue 45.0 :insideLock 0 :shadows -0.05)", false, false, false, false, 60);
		variantArr[2] = new Variant("red", "(" + sourceName + " source1 :shadows 0.0 :colorIn (rgba 1.0 0.0 0.0 1.0))", false, false, false, false, 60);
		variantArr[3] = new Variant("border", "(" + sourceName + " source1 :shadows -0.2 :colorOut (rgba 0.1 0.1 0.1 1.0) :insideTransform (mat3-scale-uniform 0.85))", false, false, false, false, 60);
		variantArr[4] = new Variant("preview", "(" + sourceName + " source1 :colorIn (rgba 0.1 1.0 0.45 0.25) :modelTransform (mat3-scale-uniform 0.5)))", false, false, false, true, 28);
		return model.buildExpressionFromList(h6.a_2.F0(variantArr));
	}

	@Override
	public final String getName2() {
		return ComposeHelpersKt.getClassName(this);
	}

	@Override
	public final Availability getPriceTier() {
		return Availability.Free;
	}

	@Override
	public final void applyEffect(Effect arg0, EffectModel model) {
		ComposeHelpersKt.handleEffect(arg0, model);
	}

	@Override
	public final boolean isLocked() {
		return true;
	}

	@Override
	public final String getShaderSource(Environment2 arg0) {
		// The distance snippet is inserted three times: once for the main distance at u, and once
		// in each shadow branch. In those branches u is first mapped through the inverse shadow
		// transform, and d is saved and restored so only the shadow uses the shifted distance. A
		// point is inside when d*multiplier - roundness <= 0. Negative shadows shade inside the
		// edge and positive ones outside. With insideLock 0 the inside image uses insideTransform
		// alone; otherwise it uses modelTransform*insideTransform, so it follows the shape. Glow
		// scales colorGlow by 0.01/|d|, for example 0.5 at |d| = 0.02.
		return q6.e_2.i1("\n        vec4 basicInterpolatedShapes(vec2 uv, vec2 outPos, int insideImage_specified" + getExtraParams() + ", \n                float shadows, float roundness, float multiplier,\n                float brightness, float contrast, float saturation, float hue,\n                vec4 colorIn, vec4 colorOut, vec4 colorShadow, vec4 colorGlow, \n                int insideLock, mat3 modelTransform, mat3 insideTransform, mat3 shadowTransform) {\n            vec2 u = tf(inverse(modelTransform), uv);\n            \n            float d = 0.0;\n            " + getDistanceCode() + "\n            d = d*multiplier - roundness;\n            \n            float shadow = 0.0;\n            vec4 tint = vec4(0.0);\n            vec2 v = uv;\n            bool inside = d<=0.0;\n            if (inside) {\n                if (shadows<0.0) {\n                    u = tf(inverse(shadowTransform), u);\n                    float saveD = d;\n                     " + getDistanceCode() + "\n                    d = d*multiplier - roundness;\n                    shadow = 0.7*smoothstep(shadows, 0., d); // d is shadow d here\n                    d = saveD;\n                }\n                tint = colorIn;\n                mat3 iTransform = insideLock==0 ? insideTransform : modelTransform*insideTransform;\n                v = tf(inverse(iTransform), uv);\n            }\n            else {\n                if (shadows>0.0) {\n                    u = tf(inverse(shadowTransform), u);\n                    float saveD = d;\n                     " + getDistanceCode() + "\n                    d = d*multiplier - roundness;\n                    shadow = 0.7*smoothstep(shadows, 0., d); // d is shadow d here\n                    d = saveD;\n                }\n                tint = colorOut;\n            }\n            \n            vec4 color = (insideImage_specified==1 && inside) ? __insideImage__(v) : __source__(v);\n            if (inside) color = adjustColorHSLuv(color, brightness, contrast, 0.0, 0.0, saturation, hue, vec4(0.0));\n            vec4 glow = (colorGlow.a!=0.0) ? vec4(colorGlow.rgb * 0.01/abs(d), min(1.0, colorGlow.a* 0.01/abs(d))) : vec4(0.);           \n            return mergeGlow(mergeColor(mergeColor(color, tint), vec4(colorShadow.rgb, colorShadow.a*shadow)), glow);\n        }            \n        ");
	}

	// Additional shader parameter declarations appended after insideImage_specified.
	public String getExtraParams() {
		// Empty keeps the shader signature unchanged; a non-empty value must begin with a comma,
		// since it is spliced directly after insideImage_specified with no separator.
		return "";
	}

	// GLSL snippet that assigns the signed distance d for the point u.
	public abstract String getDistanceCode();

	public final ProxyEffect getPlusVariant() {
		// Wraps this shape in a ProxyEffect tied to the Plus tier, while the shape itself reports
		// Free from getPriceTier.
		return ComposeHelpersKt.attachLicense(this, Availability.Plus);
	}

	public final ProxyEffect getProVariant() {
		// Same wrapping, tied to the Pro tier.
		return ComposeHelpersKt.attachLicense(this, Availability.Pro);
	}
}

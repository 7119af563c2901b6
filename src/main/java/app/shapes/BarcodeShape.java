/*
 * Draws a row of bars over the source image, with bar widths taken from bits of two seeded random
 * codes, so the seed changes the pattern. getExtraInputs supplies the response helper that the
 * main shader calls once per bar.
 */
package app.shapes;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import expr.EffectParameters;
import expr.Environment2;
import linalg.Mat3;
import linalg.Vec3;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

import java.util.List;

public final class BarcodeShape extends GLImageProcedure implements EffectMaker {
	public static final BarcodeShape INSTANCE = new BarcodeShape();

	private static Object[] buildParams() {
		Object[] objArr = new Object[8];
		objArr[0] = EffectParameters.source1Param;
		objArr[1] = EffectParameters.colorParam.withValueOf(DefaultShape.defaultColorB);
		// Count sets the number of bars, placed at (i/(count-1)-0.5)*length, so with length 2 they
		// span -1 to 1.
		objArr[2] = ColumnLayout.rangeParam(10.0d, 50.0d, EffectParameters.countParam).withValueOf(26).withReplacedTags("extra");
		objArr[3] = ColumnLayout.rangeParam(0.0d, 4.0d, EffectParameters.lengthParam).withReplacedTags("extra").withValueOf(Double.valueOf(2.0d));
		objArr[4] = ColumnLayout.rangeParam(0.0d, 4.0d, EffectParameters.thicknessParam).withReplacedTags("extra").withValueOf(Double.valueOf(2.0d));
		objArr[5] = EffectParameters.randomSeedParam.withReplacedTags("extra");
		objArr[6] = EffectParameters.glowParam.withReplacedTags("extra");
		objArr[7] = EffectParameters.modelTransformParam.withValueOf(new Mat3(new Vec3(0.5f, 0.0f, 0.0f, 6), new Vec3(0.0f, 0.5f, 0.0f, 5), 4));
		return objArr;
	}

	public BarcodeShape() {
		super(buildParams());
	}

	@Override
	public final Effect createEffect(EffectModel model) {
		model.defineValue(this, "barcode");
		return model.createCodeEffect("(barcode source1)");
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
	public final List getExtraInputs() {
		// A bar's contribution fades to nothing by distance 2 via smoothstep(2.0, 1.2, d). Glow
		// above 0.2 boosts strength, so glow 0.5 gives a base of 1+0.3*4 = 2.2. Outside a bar,
		// min(1, glow*0.01/d) adds a halo.
		return h6.a_2.E0("float response(float d, float glow) {\n    float base = (glow<0.2) ? 1.0 : 1.0+(glow-0.2)*4.;\n    return base * (d<=0.0 ? 1.0 : min(1.0, glow*0.01/d)) * smoothstep(2.0, 1.2, d);\n}");
	}

	@Override
	public final String getShaderSource(Environment2 arg0) {
		// Each bar reads the low bit of code to get a width of 1 or 2 units, then halves code,
		// switching to code2 whenever it reaches zero. unit = thickness/(3*count), so thickness 2
		// with 26 bars gives a unit of about 0.0256. The summed responses k scale the tinted color
		// by max(1, k), and the result is blended over the source by min(1, k).
		return "vec4 barcode(vec2 uv, vec2 outPos, int count, float randomSeed, float len, float thickness, vec4 color, float glow, mat3 modelTransform) {\n    vec2 u = tf(inverse(modelTransform), uv);\n\n    vec2 rnd = rand2relSeeded(vec2(10.0, 10.0), randomSeed);\n    vec2 rnd2 = rand2relSeeded(vec2(11.0, -5.5), randomSeed);\n    float code1 = floor((rnd2.x+0.5)*256.0 + (rnd.x+0.5)*65536.0);\n    float code2 = floor((rnd2.y+0.5)*256.0 + (rnd.y+0.5)*65536.0);\n\n    float k = 0.0;\n    float N = float(count);\n    float unit = thickness/(3.0*N);\n    float code = code1;\n    for(float i=0.0; i<N; ++i) {\n        float width = mod(code, 2.0)+1.0;\n        code = floor(code/2.0);\n        if (code==0.0) code = code2;\n        float d = sdRectangle(u-vec2((i/(N-1.0)-0.5)*len, 0.0), vec2(width*unit*0.5, 0.5));\n        k += response(d, glow);\n    }\n\n    vec4 bkgCol = __source__(uv);\n    vec4 targetCol = spilloverChannels(vec4(mix(bkgCol.rgb, color.rgb, color.a)*max(1.0, k), bkgCol.a));\n    vec4 outCol = mix(bkgCol, targetCol, min(1.0, k));\n\n    return outCol;\n}            ";
	}
}

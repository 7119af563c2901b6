/*
 * Defines a shader effect that draws rows of alternating color1 and color2 blocks, each row slid
 * sideways by a multiple of offset that rises and falls in a zigzag, with thin color3 lines
 * between rows. An image source can be blended under the pattern. The constructor sets the
 * parameters and their defaults. createEffect registers the effect and returns an expression that
 * calls it, and getShaderSource supplies the GLSL that computes each pixel.
 */
package illusions;

import billing.Availability;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import app.util.ParamChecks;

import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

public final class BentRowsIllusion extends ShaderInputs implements EffectMaker {
    public static final BentRowsIllusion INSTANCE = new BentRowsIllusion();

    public BentRowsIllusion() {
        // The defaults are count 3, offset 0.3 with random offset enabled, and line thickness
        // 0.11. The shader scales the thickness by 0.2, so the row lines have a half-width of
        // 0.022.
        super(EffectParameters.imageSourceMapped.withSignature(OptionalValueSignatureAlt.DEFAULT).withValueOf(UnspecifiedValue.instance), EffectParameters.countRange10.withValueOf(3), EffectParameters.offsetParam.withValueOf(Double.valueOf(0.3d)).withRandomOffset(), EffectParameters.thicknessParam.withValueOf(Double.valueOf(0.11d)), EffectParameters.color1Param.withValueOf(DefaultShape.SQUARE).withSeed("Squares 1"), EffectParameters.color2Param.withValueOf(DefaultShape.CIRCLE).withSeed("Squares 2"), EffectParameters.color3Param.withValueOf(new Color2(Double.valueOf(0.5d), null, null, 14)).withSeed("Lines"), EffectParameters.viewTransformParam.withUniformScale(Double.valueOf(0.1d)));
    }

    @Override
    public Effect createEffect(EditSession model) {
        ParamChecks.checkNotNull(model, "model");
        // This registers the maker under the name that the expression on the next line calls, so
        // the define has to happen first.
        model.defineValue(this, "bent-rows");
        return model.createCodeEffect("(bent-rows)");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // With count 3 the row pattern repeats every 2*3-2 = 4 rows, and rowIndex 0,1,2,3 gives
        // offsetMul 0,1,2,1. With offset 0.3 the rows then shift by 0, 0.3, 0.6 and 0.3. When
        // count is 1, offsetMul is set to 0 instead of relying on a mod with a zero period.
        return "vec4 bentRowsIllusion(vec2 uv, vec2 outPos, int source_specified, int count, float offset, float thickness, vec4 color1, vec4 color2, vec4 color3) {\n    vec2 u = abs(fract(uv-0.5)-0.5);\n\n    thickness *= 0.2;\n    vec4 outColor;\n    \n    if (u.y<thickness) {\n        outColor = color3;\n    }\n    else {\n        float row = floor(uv.y);\n        float N = float(count);\n        float rowIndex = mod(row, 2.*N-2.);\n        float offsetMul = count==1 ? 0.0 : rowIndex>=N ? 2.*N-2. - rowIndex : rowIndex;\n        int k = int(floor(uv.x + offset*offsetMul));\n        if (k%2==0) outColor =  color1; else outColor =  color2;\n    }\n    \n    if (source_specified==1) return mergeColor(__source__(outPos), outColor);\n    else return outColor;\n\n}\n";
    }

    public ProxyEffect getAccessRule() {
        // Wraps this maker with Pro availability through attachLicense, separately from
        // getPriceTier, which reports Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}

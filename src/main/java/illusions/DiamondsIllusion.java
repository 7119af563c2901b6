/*
 * Defines a shader effect that fills a checkerboard of tiles with concentric square bands. Each
 * tile is cut along a diagonal, and the colors alternate through XOR parities, with an optional
 * merged image source. Unlike the single-expression effects, createEffect offers a default plus
 * several preset variants built from expression strings. getShaderSource supplies the GLSL
 * function that those expressions invoke.
 */
package illusions;

import billing.Availability;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import app.imagefx.ui.UiUtilsKt;
import app.util.ParamChecks;

import app.compose.ColumnLayout;

import app.effect.ShaderInputs;

import expr.Environment2;
import expr.EffectParameters;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

public final class DiamondsIllusion extends ShaderInputs implements EffectMaker {
    public static final DiamondsIllusion INSTANCE = new DiamondsIllusion();

    public DiamondsIllusion() {
        // power is limited to the range -10 to 10, and the shader uses 1.5^power as an exponent.
        // Power 0 gives evenly spaced bands. Power 3.5 gives about 4.13, which crowds the bands
        // toward the tile edges, while negative values crowd them toward the center.
        super(EffectParameters.imageSourceMapped.withSignature(OptionalValueSignatureAlt.DEFAULT).withValueOf(UnspecifiedValue.instance), EffectParameters.countCount.withValueOf(8), ColumnLayout.range(-10.0d, 10.0d, EffectParameters.powerParam).withValueOf(Double.valueOf(0.0d)), EffectParameters.color1Param.withValueOf(DefaultShape.SQUARE), EffectParameters.color2Param.withValueOf(DefaultShape.CIRCLE), EffectParameters.viewTransformParam.withUniformScale(Double.valueOf(0.5d)));
    }

    @Override
    public Effect createEffect(EditSession model) {
        ParamChecks.checkNotNull(model, "model");
        // This registers the maker under the name that every variant expression below calls, so it
        // must come first.
        model.defineValue(this, "diamonds-illusion");
        // Each preset overrides count, power or viewTransform on the same function, and
        // buildExpressionFromList turns the list into the effect. The floor preset's matrix has
        // equal diagonal entries and off-diagonals of opposite sign, which is a 45-degree rotation
        // combined with a uniform scale.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(diamonds-illusion)", false, true, false, false, 52), new Variant("triangles", "(diamonds-illusion :count 1 :viewTransform (mat3-scale-uniform 0.2))", false, false, false, false, 60), new Variant("bordered triangles", "(diamonds-illusion :count 2 :power 3.5 :viewTransform (mat3-scale-uniform 0.2))", false, false, false, false, 60), new Variant("inversion", "(diamonds-illusion :count 2 :power -1.46 :viewTransform (mat3-scale-uniform 0.2))", false, false, false, false, 60), new Variant("minimal", "(diamonds-illusion :count 2 :viewTransform (mat3-scale-uniform 1.0))", false, false, false, false, 60), new Variant("floor", "(diamonds-illusion :viewTransform (mat3 (vec3 0.33313587 0.33313587 0.0) (vec3 -0.33313587 0.33313587 0.0) (vec3 0.0 0.0 1.0)) :count 12)", false, false, false, false, 60)}));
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
        // m is the Chebyshev distance from the tile center, 0 at the center and 1 at the edge, so
        // floor(m^p*count) numbers the square rings. With count 8 and power 0, a point at m = 0.5
        // falls in strip 4. The color comes from XORing four parities: the strip, the checkerboard
        // tile, the side of the tile's diagonal (slope flips per tile), and the row.
        return "vec4 diamondsIllusion(vec2 uv, vec2 outPos, int source_specified, int count, float power, vec4 color1, vec4 color2) {\n    vec2 u = (fract(uv)-0.5)*2.0;\n    \n    vec2 id = floor(uv);\n        \n    float m = max(abs(u.x), abs(u.y));\n    \n    float p = pow(1.5, power);\n    float strip = floor(pow(m, p) * \n    float(count));\n    float tileType = mod(id.x+id.y, 2.0);\n    float slope = (tileType-0.5)*2.0;\n    \n    vec4 outColor;\n    if (mod(strip, 2.0)==0.0 ^^ tileType==0.0 ^^ (u.x*slope>u.y) ^^ mod(id.y, 2.0)==0.0) outColor = color1; else outColor =  color2;\n    \n    if (source_specified==1) return mergeColor(__source__(outPos), outColor);\n    else return outColor;\n}\n";
    }

    public ProxyEffect getAccessRule() {
        // Wraps this maker with Plus availability, separately from the Free tier that getPriceTier
        // reports.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}

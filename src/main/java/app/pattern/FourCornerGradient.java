/*
 * Builds a gradient that blends four colours placed at the corners (±1, ±1) of uv space. The
 * constructor supplies the four corner colours plus a hardness input defaulting to 0.5, and
 * createEffect inserts the bare (four-corner-gradient) expression. getShaderSource returns the
 * circleGradient GLSL function that mixes the colours by distance. getProVariant offers the same
 * maker tied to the Pro tier.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;

public final class FourCornerGradient extends ShaderInputs implements EffectMaker {
    public static final FourCornerGradient INSTANCE = new FourCornerGradient();

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "four-corner-gradient");
        return model.createCodeEffect("(four-corner-gradient)");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * Wraps this maker with the Pro tier through the helper, while getPriceTier still reports Free
     * for the maker itself.
     */
    public ProxyEffect getProVariant() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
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

    public FourCornerGradient() {
        super(EffectParameters.color1Param.withValueOf(DefaultShape.cornerColor), EffectParameters.color2Param.withValueOf(DefaultShape.secondCornerColor), EffectParameters.color3Param.withValueOf(DefaultShape.ribbonColor), EffectParameters.color4Param.withValueOf(DefaultShape.crossRibbonColor), EffectParameters.hardnessParam.withValueOf(Double.valueOf(0.5d)));
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // Weights each corner colour by the inverse of its distance to u and normalises the
        // weights so they sum to 1, which means alpha is blended as well. A point exactly on a
        // corner returns that corner's colour first, which also avoids dividing by zero. For
        // example, u = (-1, 0) gives distances 1, 1, √5, √5, inverses 1, 1, 0.447, 0.447, and
        // weights of about 0.345, 0.345, 0.155, 0.155. At the centre all four weights are 0.25.
        return "vec4 circleGradient(vec2 u, vec2 outPos, vec4 color1, vec4 color2, vec4 color3, vec4 color4, float hardness) {\n" +
                "    float k1 = length(u-vec2(-1.0, -1.0));\n" +
                "    if (k1==0.0) return color1;\n" +
                "\n" +
                "    float k2 = length(u-vec2(-1.0, 1.0));\n" +
                "    if (k2==0.0) return color2;\n" +
                "\n" +
                "    float k3 = length(u-vec2(1.0, -1.0));\n" +
                "    if (k3==0.0) return color3;\n" +
                "\n" +
                "    float k4 = length(u-vec2(1.0, 1.0));\n" +
                "    if (k4==0.0) return color4;\n" +
                "\n" +
                "//    if (u_PosterizeCount<256.0) {\n" +
                "//        k1 = min(floor(k1*u_PosterizeCount) / (u_PosterizeCount-1.0), 1.0);\n" +
                "//        k2 = min(floor(k2*u_PosterizeCount) / (u_PosterizeCount-1.0), 1.0);\n" +
                "//        k3 = min(floor(k3*u_PosterizeCount) / (u_PosterizeCount-1.0), 1.0);\n" +
                "//        k4 = min(floor(k4*u_PosterizeCount) / (u_PosterizeCount-1.0), 1.0);\n" +
                "//    }\n" +
                "\n" +
                "    float inv1 = 1.0/k1;\n" +
                "    float inv2 = 1.0/k2;\n" +
                "    float inv3 = 1.0/k3;\n" +
                "    float inv4 = 1.0/k4;\n" +
                "    float tot = inv1 + inv2 + inv3 + inv4;\n" +
                "    inv1 /= tot;\n" +
                "    inv2 /= tot;\n" +
                "    inv3 /= tot;\n" +
                "    inv4 /= tot;\n" +
                "\n" +
                "    return color1*inv1 + color2*inv2 + color3*inv3 + color4*inv4;\n" +
                "}\n";
    }
}

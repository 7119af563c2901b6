/*
 * Renders a GPU band-map effect. It rounds a source image's brightness to one of count levels and
 * paints the even and odd levels in two alternating colours over the original image. The
 * constructor declares the parameters. createEffect binds the effect into the model and its
 * expression environment. getExtraInputs and getShaderSource supply the per-pixel shader code. The
 * contour function in the main shader calls sampleCol, so the extra input has to stay available to
 * it.
 */
package app.effects6;

import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import app.compose.ColumnLayout;

import java.util.List;

public final class BandMapEffect extends GLImageProcedure implements EffectMaker {
    public static final BandMapEffect INSTANCE = new BandMapEffect();

    public BandMapEffect() {
        // Count is limited to 0..256 and defaults to 10, which is also the number of levels
        // sampleCol rounds brightness into.
        super(EffectParameters.imageSources,
                EffectParameters.source2SourcesMapped.withDescription("band map"),
                ColumnLayout.bounded(0.0, 256.0, EffectParameters.countParam).withDefault(Double.valueOf(10.0)),
                EffectParameters.color1Param,
                EffectParameters.color2Param);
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.attach(this, "contour-bands");
        new EffectCallbacks(9, this).registerEffect(model.lispEnv);
        return model.fromExpression("(contour-bands-b source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // sampleCol averages r, g and b, scales the result to 0..count-1 and rounds it to the
        // nearest band index. For example, with count 10, mid grey (0.5, 0.5, 0.5) gives 1.5*9/3 +
        // 0.5 = 5, so it lands in band 5, and pure white gives 9.
        return UiUtilsKt.singletonListOf("float sampleCol(vec4 color, float count) {\n" +
                "    return floor((color.r + color.g + color.b)*(count-1.0)/3.0 + 0.5);\n" +
                "}        ");
    }

    @Override
    public String getShaderSource(Environment2 environment2) {
        // mod(s, 2) is 0 for even bands and 1 for odd ones, so mix selects color1 or color2
        // outright with no blending. The band index is taken from source2 when source2_specified
        // is 1 and otherwise from the main source. The result is then merged over the main source
        // pixel.
        return "vec4 contour(vec2 uv, vec2 outPos, int count, vec4 color1, vec4 color2, int source2_specified) {\n" +
                "    float s = sampleCol(source2_specified==1 ? __source2__(uv) : __source__(uv), float(count));\n" +
                "    float k = mod(s, 2.0);        \n" +
                "\n" +
                "    vec4 color;\n" +
                "    color = mix(color1, color2, k);\n" +
                "    vec4 bkgColor = __source__(uv);\n" +
                "\n" +
                "    return mergeColor(bkgColor, color);\n" +
                "}            ";
    }

    public final ProxyEffect getProOption() {
        // Returns a variant of this effect tied to the Pro tier, even though getPriceTier reports
        // Free for the effect itself.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}

/*
 * Defines a two-source selection effect keyed on the hue of source1. Pixels whose hue is near the
 * target hue take source2 merged with colorIn; the rest take source1 merged with colorOut.
 * createEffect binds "select-by-hue" and offers a default variant and a black-and-white variant
 * over a checkerboard second source. getRequiredTier attaches the Plus level.
 */
package app.effect.shader;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class SelectByHue extends GLImageProcedure implements EffectMaker {

    public static final SelectByHue INSTANCE = new SelectByHue();

    public SelectByHue() {
        super(
            EffectParameters.SOURCE1,
            EffectParameters.SOURCE2,
            EffectParameters.hueParam,
            EffectParameters.toleranceParam.withValueOf(0.3).withReplacedTags("fine tune"),
            EffectParameters.hardnessParam.withValueOf(0.5).withReplacedTags("fine tune"),
            EffectParameters.colorInParam.withValueOf(DefaultShape.SELECTION_COLOR).withReplacedTags("color"),
                EffectParameters.colorOutParam.withValueOf(DefaultShape.SELECTION_COLOR).withReplacedTags("color")
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "select-by-hue");

        // The black&white variant makes the selected area opaque white and everything else opaque
        // black.
        List examples = UiUtilsKt.listOfAll(
            new Variant(
                "default",
                "(select-by-hue source1 (checkerboard))",
                false,
                true,
                false,
                false,
                52
            ),
            new Variant(
                "black&white",
                "(select-by-hue source1 (checkerboard) :colorIn (rgba 1.0 1.0 1.0 1.0) :colorOut (rgba 0.0 0.0 0.0 1.0))",
                false,
                false,
                false,
                false,
                60
            )
        );

        return model.buildExpressionFromList(examples);
    }

    @NotNull
    @Override public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override public void applyEffect(@NotNull Effect effect, @NotNull EditSession session) {
        ComposeHelpersKt.handleEffect(effect, session);
    }

    @Override
    public boolean isLocked() { return true; }

    @NotNull
    @Override public String getShaderSource(@NotNull Environment2 context) {
        // The hue gap is folded above 180 so it is the shorter way round the circle. For example,
        // pixel hue 350 and target 20 give 330, which folds to 30. The gap is divided by
        // 360*tolerance, so tolerance 0.3 allows 108 degrees. With hardness 0.5, gaps up to 54
        // degrees are fully selected and the selection fades to none at 108. Hardness 1 switches
        // to a hard cut at 108.
        String source = """
vec4 selectByHue(vec2 pos, vec2 outPos, vec4 colorIn, vec4 colorOut, float hue, float tolerance, float hardness) {
    vec4 col1 = __source1__(pos);
    vec4 col2 = __source2__(pos);
   \s
    float col1Hue = rgbToHsl(col1).x;
    float targetHue = hue;
    float d = col1Hue-targetHue;
    if (d < 0.0) d = -d;
    if (d > 180.0) d = 360.0-d;
    float maxD = 360.0 * tolerance;
    d /= maxD;
    float k = hardness==1.0 ? step(-1.0, -d) : smoothstep(1.0, hardness, d);
   \s
    return mix(mergeColor(col1, colorOut), mergeColor(col2, colorIn), k);
}           \s""";
        return source;
    }

    public ProxyEffect getRequiredTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}

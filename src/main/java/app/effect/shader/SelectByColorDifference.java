/*
 * Defines a two-source selection effect. Where the RGB difference between source1 and source2 at a
 * pixel lies near the target value, the output is source2 merged with colorIn; elsewhere it is
 * source1 merged with colorOut. createEffect binds "select-by-color-difference" and offers two
 * variants built on a checkerboard second source. One uses the default colors, and the other
 * paints the selection white and the rest black. getRequiredTier attaches the Plus level.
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

public final class SelectByColorDifference extends GLImageProcedure implements EffectMaker {

    public static final SelectByColorDifference INSTANCE = new SelectByColorDifference();

    public SelectByColorDifference() {
        super(
            EffectParameters.SOURCE1,
            EffectParameters.SOURCE2,
            EffectParameters.templateParam.withName("target").withValueOf(0.0),
            EffectParameters.toleranceParam.withValueOf(0.3).withReplacedTags("fine tune"),
            EffectParameters.hardnessParam.withValueOf(0.5).withReplacedTags("fine tune"),
            EffectParameters.colorInParam.withValueOf(DefaultShape.SELECTION_COLOR).withReplacedTags("color"),
            EffectParameters.colorOutParam.withValueOf(DefaultShape.SELECTION_COLOR).withReplacedTags("color")
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "select-by-color-difference");

        // The second variant overrides both colors: opaque white inside the selection and opaque
        // black outside.
        List examples = UiUtilsKt.listOfAll(
            new Variant(
                "default",
                "(select-by-color-difference source1 (checkerboard))",
                false,
                true,
                false,
                false,
                52
            ),
            new Variant(
                "black&white",
                "(select-by-color-difference source1 (checkerboard) :colorIn (rgba 1.0 1.0 1.0 1.0) :colorOut (rgba 0.0 0.0 0.0 1.0))",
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
        // The distance is scaled by the larger alpha, so two fully transparent pixels count as
        // distance 0. With target 0, tolerance 0.3 and hardness 0.5, distTarget is dist/0.3.
        // Selection k is full for dist ≤ 0.15 and fades to nothing at dist 0.3. At hardness 1 the
        // smoothstep edges would meet, so a hard step selects fully when distTarget ≤ 1.
        String source = """
vec4 selectByColorDifference(vec2 pos, vec2 outPos, vec4 colorIn, vec4 colorOut, float target, float tolerance, float hardness) {
    vec4 col1 = __source1__(pos);
    vec4 col2 = __source2__(pos);
    float dist = length(col1.rgb-col2.rgb) * max(col1.a, col2.a) / SQRT3;
    float distTarget = abs(dist-target) / tolerance;
    float k = hardness==1.0 ? step(-1.0, -distTarget) : smoothstep(1.0, hardness, distTarget);      \s
   \s
    return mix(mergeColor(col1, colorOut), mergeColor(col2, colorIn), k);
}           \s""";
        return source;
    }

    /**
     * Wraps this procedure with the Plus availability level. getPriceTier separately reports Free.
     */
    public ProxyEffect getRequiredTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

}

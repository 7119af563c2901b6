/*
 * Splits the output into four quadrants and fills each with a copy of the source. Each copy may be
 * flipped horizontally, vertically or both, as chosen for that quadrant by a byte-sized mode.
 */
package app.effect3;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class QuadMirrorEffect extends GLImageProcedure implements EffectMaker {
    @NotNull
    public static final QuadMirrorEffect INSTANCE = new QuadMirrorEffect();

    public QuadMirrorEffect() {
        // Mode holds two bits per quadrant. The default of 0 flips no quadrant.
        super(new Object[]{EffectParameters.imageSourceMapped, ColumnLayout.bounded(0.0d, 255.0d, EffectParameters.modeParam).withDefault(0), EffectParameters.textureTransformParam});
    }

    @Override
    @NotNull
    public Effect createEffect(@NotNull EffectModel effectModel) {
        effectModel.defineValue(this, "quad-mirror");
        // Mode 27 traces as follows: for x>=0,y>=0, 27%4=3 flips both axes; for x<0,y>=0, 27/4%4=2
        // flips y; for x>=0,y<0, 27/16%4=1 flips x; and for x<0,y<0, 27/64=0 flips neither.
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("zero", "(quad-mirror source1)", true, false, false, false, 56), new Variant("top left symmetry", "(quad-mirror source1 :mode 27)", false, true, false, false, 52), new Variant("top right symmetry", "(quad-mirror source1 :mode 78)", false, false, false, false, 60), new Variant("bottom left symmetry", "(quad-mirror source1 :mode 177)", false, false, false, false, 60), new Variant("bottom right symmetry", "(quad-mirror source1 :mode 228)", false, false, false, false, 60)}));
    }

    @Override
    @NotNull
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    @NotNull
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    @NotNull
    public List getExtraInputs() {
        // An odd two-bit value negates x and values of 2 or 3 negate y. The magnitude of 2 doubles
        // the quadrant's coordinates.
        return UiUtilsKt.listOf("mat3 getFlipTransform(int mode) {\n    float sx = mode%2==1 ? -2.0 : 2.0;\n    float sy = mode>1 ? -2.0 : 2.0;\n    return mat3(sx, 0.0, 0.0, 0.0, sy, 0.0, 0.0, 0.0, 1.0);\n}");
    }

    @Override
    @NotNull
    public String getShaderSource(Environment2 environment2) {
        // Integer division picks the quadrant's bits: a negative y shifts by four bits, a negative
        // x shifts by two more, and %4 keeps the last two. The translation moves the quadrant's
        // center to the origin, and its sign is flipped on each negative side.
        return "vec4 quadMirror(vec2 uv, vec2 outPos, int mode, vec2 sourceDim, mat3 texTransform) {\n    vec2 translation = vec2(-0.5 * sourceDim.x/sourceDim.y, -0.5);\n    if (uv.y<0.0) { mode = mode/16; translation.y = -translation.y; }\n    if (uv.x<0.0) { mode = mode/4;  translation.x = -translation.x; }\n    mode = mode%4;\n    vec2 u = tf(inverse(texTransform) * getFlipTransform(mode), uv + translation);\n    return __source__(u);\n}            ";
    }
}

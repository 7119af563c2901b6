/*
 * Defines a GPU color-swap effect that blends pixels near an input color toward an output color.
 * The constructor declares the image source and then colorIn, colorOut, tolerance (default 0.3)
 * and hardness (default 0.7), in the same order as the shader function's arguments after pos and
 * outPos. createEffect registers "color-swap" and parses a call on source1.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSwap extends GLImageProcedure implements EffectMaker {
    public static final ColorSwap instance = new ColorSwap();

    public ColorSwap() {
        super(EffectParameters.imageSources,
                EffectParameters.colorInParam.withDefault(DefaultShape.primaryColor),
                EffectParameters.colorOutParam.withDefault(DefaultShape.secondaryColor),
                EffectParameters.toleranceParam.withDefault(0.3),
                EffectParameters.hardnessParam.withDefault(0.7)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        model.registerFunction(this, "color-swap");
        return model.parseEffect("(color-swap source1)");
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
    public void applyEffect(Effect param1, EditSession param2) {
        ComposeHelpersKt.handleEffect(param1, param2);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // closeness is the RGB distance, scaled by the larger of the two alphas, divided by
        // tolerance·√3. With tolerance 0.3, a color 0.26 away gives about 0.5. At hardness 1.0, k
        // is 1 exactly when closeness ≤ 1. Otherwise, smoothstep(1.0, hardness, closeness) gives 1
        // below hardness, so 0.5 swaps fully at 0.7, and fades to 0 at 1.
        return "vec4 colorSwap(vec2 pos, vec2 outPos, vec4 colorIn, vec4 colorOut, float tolerance, float hardness) {\n    vec4 col = __source__(pos);\n    float closeness = length((col.rgb-colorIn.rgb)*max(col.a, colorIn.a)) / (tolerance*SQRT3);\n    float k = hardness==1.0 ? step(-1.0, -closeness) : smoothstep(1.0, hardness, closeness);            \n    return mix(col, colorOut, k);\n}            ";
    }
}

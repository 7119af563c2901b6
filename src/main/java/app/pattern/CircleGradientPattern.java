/*
 * Radial gradient pattern maker whose effect is the single expression circle-gradient. Its shader
 * blends the two colors by distance from the uv origin.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.EffectMakerDefaults;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class CircleGradientPattern extends ShaderInputs implements EffectMaker {
    public static final CircleGradientPattern INSTANCE = new CircleGradientPattern();

    public CircleGradientPattern() {
        // A hardness of 0.5 gives color2 within radius 0.5, color1 from radius 1 outward, and a
        // blend in between.
        super(EffectParameters.color1.withValueOf(DefaultShape.firstColor), EffectParameters.color2.withValueOf(DefaultShape.secondColor), EffectParameters.hardnessParam.withValueOf(Double.valueOf(0.5d)));
    }

    @Override
    public final Effect createEffect(EditSession session) {
        session.defineValue(this, "circle-gradient");
        return session.createCodeEffect("(circle-gradient)");
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.getName2(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        EffectMakerDefaults.applyEffect(effect, editSession);
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // k is 1 near the center and 0 beyond radius 1, so color2 fills the middle. A hardness of
        // 1 would make both smoothstep edges equal, so a hard step at radius 1 is used instead.
        return "vec4 circleGradient(vec2 uv, vec2 outPos, vec4 color1, vec4 color2, float hardness) {\n    float k = hardness==1.0 ? step(length(uv), 1.0) : smoothstep(1.0, hardness, length(uv));\n    return mix(color1, color2, k);\n}\n";
    }
}

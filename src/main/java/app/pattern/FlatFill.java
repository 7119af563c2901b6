/*
 * Builds the flat pattern effect, which paints a single colour over the whole area. createEffect
 * inserts the bare (flat) expression, and the constructor declares one colour input that defaults
 * to the shape fill colour. getShaderSource returns the flatFill GLSL function that outputs that
 * colour.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;

public final class FlatFill extends ShaderInputs implements EffectMaker {
    public static final FlatFill INSTANCE = new FlatFill();

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "flat");
        // There is no preset list: a single code effect is created directly from the bare
        // expression.
        return model.createCodeEffect("(flat)");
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
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public FlatFill() {
        super(EffectParameters.colorParam.withValueOf(DefaultShape.fillColor));
    }


    @Override
    public String getShaderSource(Environment2 environment) {
        return "vec4 flatFill(vec2 uv, vec2 outPos, vec4 color) {\n" +
                "    return mix(color, color, uv.x); // should just be return color; but a reference to uv seems to be required somewhere in the shader otherwise it causes a GL error. Should require further investigation.\n" +
                "}";
    }
}

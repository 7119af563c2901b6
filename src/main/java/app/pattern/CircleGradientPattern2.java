/*
 * Defines a pattern effect that fills a rounded rectangle with a gradient, color2 inside and
 * color1 outside. The constructor sets the inputs and their defaults. createEffect registers the
 * effect under a name and builds an expression that calls it. getShaderSource supplies the GLSL
 * function, and the other overrides delegate to ComposeHelpersKt or return constants.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class CircleGradientPattern2 extends ShaderInputs implements EffectMaker {
    public static final CircleGradientPattern2 INSTANCE = new CircleGradientPattern2();

    /**
     * Hardness defaults to 0.5 and the view starts at uniform scale 0.75. The first five inputs
     * appear in the same order as the GLSL arguments that follow uv and outPos.
     */
    public CircleGradientPattern2() {
        super(
            EffectParameters.color1Param.withValueOf(DefaultShape.defaultColor1),
            EffectParameters.color2Param.withValueOf(DefaultShape.defaultColor2),
            EffectParameters.shapeAspectRatioParam,
            EffectParameters.hardnessParam.withValueOf(0.5),
            EffectParameters.roundednessParam,
            EffectParameters.viewTransformParam.withUniformScale(0.75)
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // The name is defined here, before the expression that refers to it is built.
        model.defineValue(this, "rounded-rectangle-gradient");
        return model.createCodeEffect("(rounded-rectangle-gradient)");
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // The vector (1, aspect) is scaled to unit length and shrunk by the corner radius, and the
        // radius is then subtracted from the box distance. With aspect 1 and roundness 0.5,
        // rectSize is about 0.707 per side, the radius is 0.354 and the inner box is 0.354. With
        // hardness 1, step makes a hard edge at d = 0.
        return """
vec4 circleGradient(vec2 uv, vec2 outPos, vec4 color1, vec4 color2, float shapeAspectRatio, float hardness, float roundness) {
    vec2 rectSize = vec2(1., shapeAspectRatio);
    rectSize /= length(rectSize);
    float radius = min(rectSize.x, rectSize.y) * roundness;
    rectSize -= radius;
    float d = sdRectangle(uv*2., rectSize) - radius;
    float k = hardness==1.0 ? step(d*.25, 0.0) : smoothstep(1.0-hardness, 0.0, d*.25);
    return mix(color1, color2, k);
}
""";
    }
}

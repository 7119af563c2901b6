/*
 * Shifts each pixel of the first image along the rotated luminance gradient of the second.
 * createEffect registers gradient-displacement and creates a single code effect that feeds the
 * same image into both inputs, so by default the image is pushed along its own brightness slopes.
 * getShaderSource holds the GLSL.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;

/**
 * Displace the image in the direction of the gradient.
 */

public final class GradientDisplacement extends GLImageProcedure implements EffectMaker {
    public static final GradientDisplacement INSTANCE = new GradientDisplacement();

    public GradientDisplacement() {
        super(
            EffectParameters.source1Mapped.withFixedSize(),
            EffectParameters.source2Mapped.withFixedSize(),
            ColumnLayout.withOuterRange(-1e6, 1e6,
                ColumnLayout.withInnerRange(-1.0, 1.0, EffectParameters.intensityUnit)
            ).withValueOf(.3),
            EffectParameters.angleParam,
            EffectParameters.deltaParam.withValueOf(.01).withUnitScale(),
            EffectParameters.modelTransformParam
        );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.effectName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EditSession model
    ) {
        model.defineValue(this, "gradient-displacement");

        // source1 fills both inputs: the image being displaced and the image the gradient is
        // measured on.
        return model.createCodeEffect(
            "(gradient-displacement source1 source1)"
        );
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.applyEffect(effect, session);
    }

    public ProxyEffect getProduct() {
        // The proxy product is tied to the Pro tier.
        return EffectMakerDefaults.proxyProduct(this, Availability.Pro);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // The gradient is a central difference of source2 luma, sampled delta/2 on either side
        // along x and then along y (step.yx) in model space, and divided by delta. It is rotated
        // by angle, scaled by intensity*0.01 and added to pos in output space. With delta 0.01, a
        // luma change of 0.1 across the step gives grad 10, and intensity 0.3 moves the sample by
        // 0.03.
        return "vec4 gradientDisplacement(vec2 pos, vec2 outPos, float intensity, float delta, float angle, mat3 modelTransform) {\n"
                + "    vec2 step = vec2(delta/2., 0.);\n\n"
                + "    vec2 uv = tf(inverse(modelTransform), pos);\n"
                + "    vec2 grad = vec2(\n"
                + "        luma(__source2__(uv+step).rgb) - luma(__source2__(uv-step).rgb) ,\n"
                + "        luma(__source2__(uv+step.yx).rgb) - luma(__source2__(uv-step.yx).rgb) ) / delta;\n"
                + "    \n"
                + "    //float l = length(grad);\n"
                + "    mat2 rot = rotation2(angle);\n"
                + "    vec2 disp = (rot*grad) * intensity*0.01;\n"
                + "    return __source1__(pos+disp);\n"
                + "}            ";
    }
}

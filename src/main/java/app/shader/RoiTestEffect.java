/*
 * Registers a roitest shader procedure over a mapped source image, a model transform and an aspect
 * ratio that defaults to 1.0. computeOutputFrame sizes the output frame and applies the model
 * transform to it. The shader draws a red checker over every point outside the transformed source
 * rectangle and passes points inside it through unchanged.
 */
package app.shader;

import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.GlErrorChecker;
import linalg.Mat3;
import linalg.Vector2;
import linalg.Matrices;
import plot.geometry.EvalResult;

import java.util.ArrayList;

public final class RoiTestEffect extends GLImageProcedure implements EffectMaker {

    public static final RoiTestEffect INSTANCE;

    public RoiTestEffect() {
        super(
                EffectParameters.imageSourceMapped,
                EffectParameters.modelTransformParam,
                EffectParameters.aspectRatioParam.withDefault(Double.valueOf(1.0)
                )
        );
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        n6.b_2.B(model, "model");
        // Registered before parsing so that the expression can call roitest by that name.
        model.addFunction(this, "roitest");
        return model.parse("(roitest source1)");
    }

    @Override
    public final String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final EvalResult computeOutputFrame(ArrayList args, Double time, int step, Environment2 env, EvalContext evalContext) throws EvalException {
        n6.b_2.B(evalContext, "evalContext");
        Object objValue = args.get(0);
        n6.b_2.y(objValue);
        EvalResult source = ((ImageView) objValue).image.frame;
        // A null or non-positive value is replaced by the source's aspect ratio; e.g. time 0 with
        // a source aspectRatio() of 1.5 becomes 1.5. That value and step then give the output
        // size.
        if (time == null || time.doubleValue() <= 0.0) {
            time = source.aspectRatio() * 1.0;
        }
        Vector2 vector2 = n6.b_2.Z(time.doubleValue(), step).toSize();
        ((Mat3) source.lazyTransform.getValue()).times(GlErrorChecker.scaleMatrix(vector2));
        Mat3 modelTransform = env.getMat3("modelTransform");
        // Without a modelTransform in env, the identity leaves the new frame's transform
        // unchanged.
        Mat3 transform = modelTransform == null ? Matrices.identity() : modelTransform;
        EvalResult result = new EvalResult(vector2);
        // Keeps the size and bounds of the fresh frame and premultiplies its transform by the
        // model transform.
        return new EvalResult(result.size, transform.times(result.transform), result.bounds);
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // A point is inside when, after the inverse model transform, |x| is at most the source
        // width over height and |y| is at most 1; a 1920×1080 source allows |x| up to about 1.78.
        // Outside points fall into 0.01-wide cells via floor(pos*100). Cells with an even x+y sum
        // turn opaque red, and the rest show the source.
        return "vec4 roitest(vec2 pos, vec2 outPos, vec2 sourceDim, mat3 modelTransform) {\n" +
                "    vec2 u = tf(inverse(modelTransform), pos);\n" +
                "    if (abs(u.x)>sourceDim.x/sourceDim.y || abs(u.y)>1.0) {\n" +
                "        vec2 v = floor(pos*100.);\n" +
                "        if (mod(v.x+v.y, 2.0) == 0.0) return vec4(1.0, 0.0, 0.0, 1.0);\n" +
                "    }\n" +
                "    return __source__(pos);\n" +
                "}            ";
    }

    static {
        RoiTestEffect roiTestEffect = new RoiTestEffect();
        INSTANCE = roiTestEffect;
    }
}

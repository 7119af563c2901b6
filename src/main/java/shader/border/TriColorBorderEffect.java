/*
 * Builds an image effect that surrounds a source image with a three-band colored border and an
 * optional shadow, drawn by a GLSL function. The constructor declares the shader's parameters.
 * createEffect registers the effect under "tri-color-border" with a single default variant.
 * buildOutputFrame sizes the output by growing the source bounds by the border amount, and
 * getShaderSource supplies the per-pixel code that decides source, band color and shadow.
 */
package shader.border;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.effect.ImageView;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.ShaderEffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import effects.rotate.BoundsSupplier;
import expr.Color2;
import expr.Environment2;
import expr.EvalContext;
import expr.EffectParameters;
import expr.EvalException;
import billing.Availability;
import linalg.Vector2;
import app.compose.ColumnLayout;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import util.Checks;

import java.util.ArrayList;
import java.util.List;

public final class TriColorBorderEffect extends ShaderFunction implements ShaderEffectMaker {
    public static final TriColorBorderEffect INSTANCE = new TriColorBorderEffect();

    public TriColorBorderEffect() {
        // Border thickness is a lerp into 0–0.3 with default 0.10, clamped to 0–1000. color1 and
        // color3 both default to the primary color, so the inner and outer bands match and only
        // the middle band (color2) contrasts. Shadow parameters are retagged "shadow", and the
        // shadow color defaults to the secondary color at alpha 0.7.
        super(new Object[]{
                // IN
                EffectParameters.imageSourceMapped.withFixedSize(),

                ColumnLayout.clamp(0.0, 1000.0, ColumnLayout.lerp(0., 0.3,
                        EffectParameters.borderThicknessParam.withResolvedType().withValueOf(0.10))),

                // COLORS
                EffectParameters.color1Param.withValueOf(DefaultShape.PRIMARY_COLOR),
                EffectParameters.color2Param.withValueOf(DefaultShape.SECONDARY_COLOR),
                EffectParameters.color3Param.withValueOf(DefaultShape.PRIMARY_COLOR),

                // OTHER
                EffectParameters.offsetParam.withValueOf(0.),
                EffectParameters.thicknessParam.withValueOf(0.33333),

                EffectParameters.templateShadowsParam.withReplacedTags("shadow"),
                EffectParameters.colorShadowParam.withReplacedTags("shadow")
                        .withValueOf(Color2.withAlpha(DefaultShape.SECONDARY_COLOR, 0.7f)),
                EffectParameters.viewTransformParam,
                EffectParameters.shadowTransformParam.withReplacedTags("shadow"),
                EffectParameters.modelTransformParam.withCount(20)
        });
    }

    @Override
    public Effect createEffect(EffectModel model) {
        Checks.checkNotNullParameter(model, "model");
        // The variant expression below applies this same registered name to source1, so the two
        // strings are kept identical.
        model.register(this, "tri-color-border");
        List<Variant> list = UiUtilsKt.singletonListOf(new Variant("default", "(tri-color-border source1)",
                false, true, false, false, 52));
        return model.buildEffect(list);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getAvailability() {
        return Availability.Free;
    }

    /**
     * Wraps this effect with a Pro license, while getAvailability reports Free.
     */
    public ProxyEffect getTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public void applyEffect(Effect value, EffectModel model) {
        ComposeHelpersKt.handleEffect(value, model);
    }

    @Override
    public EvalResult buildOutputFrame(ArrayList bindings, Double size, int n, Environment2 env, EvalContext evalContext)
            throws EvalException {
        Checks.checkNotNullParameter(evalContext, "evalContext");

        Dimension outSize;
        // An explicit size wins: the output becomes a plain viewport of that size, and the source
        // bounds are ignored.
        if (size != null) {
            outSize = Checks.toDimension(size, n);
        } else {
            // With no first binding there is no source to measure, so the viewport falls back to
            // size 1.0.
            if (bindings.isEmpty() || bindings.get(0) == null) {
                outSize = Checks.toDimension(1.0, n);
            } else {
                // Border fraction from the environment, 0.0 when unset; in that case the target
                // equals the source bounds.
                double airyK = env.getDouble("border", 0.0);
                Object first = bindings.get(0);
                Checks.checkNotNull(first);
                // The first binding must be an ImageView, or the cast throws ClassCastException.
                Bounds2D srcBounds = ((ImageView) first).image.frame.bounds;

                // The border width c scales with the shorter side. Example: 200×100 bounds with
                // border 0.1 give c = 10, so the target spans 220×120.
                float fallbackSize = Math.min(srcBounds.getWidth(), srcBounds.getHeight());
                float c = fallbackSize * (float) airyK;

                // grow the source bounds by the border on every side
                Bounds2D target = new Bounds2D(new Vector2(srcBounds.bottomLeft.x - c, srcBounds.bottomLeft.y - c),
                        new Vector2(srcBounds.topRight.x + c, srcBounds.topRight.y + c));

                AppLogger.INSTANCE.debugLazy("RotateSmart", new BoundsSupplier(target, 9));

                // Unlike the other branches, this returns early with the grown bounds attached, so
                // the frame keeps the shifted origin instead of becoming a plain viewport.
                Dimension dim = Checks.toDimension(target.getArea(), n);
                return new EvalResult(dim.toSize(), target);
            }
        }

        return EvalContext.createViewport(outSize.width, outSize.height);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Pixels inside a box of half-size threshold show the source, sampled through the inverse
        // model transform. Outside the box, dRel = d/(1 - threshold.y) picks the band: within
        // thickness/2 of o = offset*0.5+0.5 gives color2, beyond gives color3, nearer gives
        // color1. With offset 0 and thickness 0.33333, that is color1 below about 0.333, color2 up
        // to 0.667, then color3. Negative shadows shade inside the box, positive shadows shade
        // outside it.
        return /* language=glsl */ "vec4 triColorBorder(vec2 uv, vec2 outPos, float border, float thickness, float offset, vec2 sourceDim, float shadows, vec2 outDim, vec4 color1, vec4 color2, vec4 color3, vec4 colorShadow, mat3 viewTransform, mat3 shadowTransform, mat3 modelTransform) {\n    float ratio = sourceDim.x/sourceDim.y;\n    float borderSize = border * 2. * min(1.0, ratio);\n    vec2 newBounds = vec2(ratio, 1.0) + borderSize;\n    vec2 threshold = vec2(outDim.x/outDim.y * ratio/newBounds.x, 1./newBounds.y);\n    vec2 u = uv;\n    vec2 ur = abs(u)-threshold;\n    float d = max(ur.x, ur.y);\n    bool inside = d<0.0; //abs(u.x)<=threshold.x && abs(u.y)<=threshold.y;\n    float shadow = 0.0;\n    \n    vec2 v = tf(inverse(modelTransform), uv);\n    if (inside) {\n        if (shadows<0.0) {\n            vec2 v = tf(inverse(shadowTransform), u);\n            d = sdRectangle(v, threshold);\n            shadow = smoothstep(shadows, 0., d); // d is shadow d here\n        }\n    }\n    else {\n        if (shadows>0.0) {\n            vec2 v = tf(inverse(shadowTransform), u);\n            d = sdRectangle(v, threshold);\n            shadow = smoothstep(shadows, 0., d); // d is shadow d here\n        }\n    }\n    \n    vec4 borderColor = vec4(0.0);\n    if (!inside) {\n        float b = 1.0 - threshold.y;\n        float dRel = d/b;\n        float o = offset*0.5+0.5;\n        if (abs(dRel-o) < thickness*0.5) borderColor = color2;\n        else if (dRel>o) borderColor = color3;\n        else borderColor = color1;\n        \n        /*if (dRel<0.0) borderColor = vec4(1.0, 0.0, 0.0, 1.0);\n        else if (dRel>1.0) borderColor = vec4(0.0, 0.5, 1.0, 1.0);\n        else borderColor = mix(color1, color2, dRel);*/\n    }\n    vec4 outCol = inside ? __source__(v) : mergeColor(__source__(v), borderColor);\n    return mix(outCol, mergeColor(outCol, colorShadow), shadow);\n}            ";
    }

    /**
     * Returns true unconditionally, regardless of the Free availability.
     */
    @Override
    public boolean isLocked() {
        return true;
    }
}

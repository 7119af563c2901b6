/*
 * Draws a border around an image whose inner edge is pushed around by a displacement image, or by
 * the source itself when no displacement is given. The constructor declares the inputs and tunable
 * parameters, and getShaderSource supplies the GLSL that decides, for each pixel, between the
 * source and the border colour. createEffect registers the expression name and its single preset.
 * buildOutputFrame sizes the output so the border fits around the first input.
 */
package shader.border;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.compose.ColumnLayout;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import collections.ListUtils;
import app.ui2.EffectMakerDefaults;
import effects.rotate.BoundsSupplier;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import linalg.Vector2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import billing.Availability;
import app.effect.ImageView;
import app.core.TextureSizeKt;

import java.util.ArrayList;

public final class DisplacedBorderEffect extends ShaderFunction implements EffectMaker {
    public static final DisplacedBorderEffect INSTANCE = new DisplacedBorderEffect();

    /**
     * Intensity defaults to 0.1, and border thickness defaults to 0.1 with hard limits 0 to 1000
     * and soft limits 0 to 0.3. The border colour defaults to black, and the border transform is
     * given priority 20.
     */
    public DisplacedBorderEffect() {
        super(EffectParameters.imageSources.asInput(), EffectParameters.displacementMapped.asInput(),
                EffectParameters.intensityParam.withDefault(0.1), EffectParameters.balanceParam,
                ColumnLayout.withBounds(0.0, 1000.0,
                        ColumnLayout.withSoftBounds(0.0, 0.3, EffectParameters.borderThicknessParam.withResolvedType().withDefault(0.1))),
                EffectParameters.colorOutParam.withDefault(DefaultShape.BLACK),
                EffectParameters.viewTransformParam, EffectParameters.borderTransformParam.withPriority(20),
                EffectParameters.modelTransformParam
        );
    }

    @Override
    public @NotNull Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * Returns this same effect wrapped in a proxy carrying the Pro license, while getPriceTier
     * reports the bare effect as Free.
     */
    public ProxyEffect proTier() {
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }

    @Override
    public @NotNull String getShaderSource(@Nullable Environment2 environment2) {
        // threshold is the half-extent of the picture inside the enlarged output. For example,
        // border 0.1 and source ratio 1.5 give borderSize 0.2, newBounds (1.7, 1.2) and
        // threshold.y = 1/1.2 ≈ 0.83. uv is offset by intensity times the sampled colour's xy,
        // recentred by -0.5 and shifted by balance, before the inside test, so the edge wobbles
        // while the picture itself is sampled undisplaced through the model transform.
        return "vec4 displacedBorder(vec2 uv, vec2 outPos, float border, int displacement_specified, vec2 sourceDim, vec2 outDim, float intensity, float balance, vec4 colorOut, mat3 viewTransform, mat3 modelTransform, mat3 borderTransform) {\n    float ratio = sourceDim.x/sourceDim.y;\n    float borderSize = border * 2. * min(1.0, ratio);\n    vec2 newBounds = vec2(ratio, 1.0) + borderSize;\n    vec2 threshold = vec2(outDim.x/outDim.y * ratio/newBounds.x, 1./newBounds.y);\n    vec2 u = uv;\n    u += intensity * ((displacement_specified==1 ? __displacement__(tf(inverse(borderTransform), uv)) : __source__(tf(inverse(borderTransform), uv))).xy - 0.5 + balance);\n    bool inside = abs(u.x)<=threshold.x && abs(u.y)<=threshold.y;\n    vec2 v = tf(inverse(modelTransform), uv);\n    return inside ? __source__(v) : mergeColor(__source__(v), colorOut);\n}            ";
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EffectModel effectModel) {
        EffectMakerDefaults.handleEffect(effect, effectModel);
    }

    @Override
    public @NotNull Effect createEffect(@NotNull EffectModel effectModel) {
        // Registers this maker under displaced-border, the symbol that the preset expression below
        // calls.
        effectModel.defineValue(this, "displaced-border");
        return effectModel.buildExpressionFromList(ListUtils.singletonListOf(
                new Variant("default", "(displaced-border source1)", false, true, false, false, 52)
        ));
    }

    @Override
    public @NotNull EvalResult buildOutputFrame(@NotNull ArrayList<ImageView> arrayList, @Nullable Double aDouble, int i, @NotNull Environment2 environment2, @NotNull EvalContext evalContext) throws EvalException {
        Dimension bounds;
        // An explicit size wins: the output is a plain viewport sized from it, ignoring the
        // border.
        if (aDouble != null) {
            bounds = TextureSizeKt.textureSize(aDouble, i);
        } else {
            // Without an explicit size, the frame grows from the first input's bounds. d =
            // min(width, height) × border, so a 400×300 source with border 0.1 gives d = 30 and a
            // 460×360 frame. A missing border value reads as 0 and leaves the bounds unchanged.
            if (!arrayList.isEmpty() && arrayList.get(0) != null) {
                var ar = environment2.getDouble("border", 0.0);
                var sourceBounds = arrayList.get(0).image.frame.bounds;
                // grow the source bounds by the border on every side
                var d = Math.min(sourceBounds.getWidth(), sourceBounds.getHeight()) * (float) ar;
                var b2 = new Bounds2D(new Vector2(sourceBounds.bottomLeft.x - d, sourceBounds.bottomLeft.y - d), new Vector2(sourceBounds.topRight.x + d, sourceBounds.topRight.y + d));
                AppLogger.INSTANCE.debugLazy("RotateSmart", new BoundsSupplier(b2, 6));
                return new EvalResult(TextureSizeKt.textureSize(b2.getArea(), i).toSize(), b2);
            }
            // With no usable first input, the size falls back to textureSize(1.0, i).
            bounds = TextureSizeKt.textureSize(1.0, i);
        }
        return EvalContext.createViewport(bounds.width, bounds.height);
    }

    @Override
    public @NotNull String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}

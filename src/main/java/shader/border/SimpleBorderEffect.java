/*
 * Draws a plain coloured border around an image, with an optional drop shadow either inside the
 * picture or out on the border. The constructor declares the parameters, with the shadow settings
 * grouped under "shadow". getShaderSource gives the GLSL that tests each pixel against the picture
 * rectangle and then blends in the shadow. createEffect registers simple-border with six presets,
 * such as white, modern and tossed. buildOutputFrame enlarges the output around the first input so
 * there is room for the border.
 */
package shader.border;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.compose.ColumnLayout;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import collections.ListUtils;
import app.ui2.EffectMakerDefaults;
import effects.rotate.BoundsSupplier;
import expr.Color2;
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

public final class SimpleBorderEffect extends ShaderFunction implements EffectMaker {
    public static final SimpleBorderEffect INSTANCE = new SimpleBorderEffect();

    public SimpleBorderEffect() {
        // Border thickness defaults to 0.1 with hard limits 0 to 1000 and soft limits 0 to 0.3.
        // The border colour defaults to black, and the shadow colour defaults to black at alpha
        // 0.7. Here the model transform, rather than a border transform, gets priority 20.
        super(
                EffectParameters.imageSources.asInput(),
                ColumnLayout.withBounds(0.0, 1000.0,
                        ColumnLayout.withSoftBounds(0.0, 0.3, EffectParameters.borderThicknessParam.withResolvedType().withDefault(0.1))),
                EffectParameters.colorOutParam.withDefault(DefaultShape.BLACK),
                EffectParameters.templateShadowsParam.withGroup("shadow"),
                EffectParameters.colorShadowParam.withGroup("shadow").withDefault(Color2.withAlpha(DefaultShape.BLACK, 0.7F)),
                EffectParameters.viewTransformParam,
                EffectParameters.shadowTransformParam.withGroup("shadow"),
                EffectParameters.modelTransformParam.withPriority(20)
        );
    }

    @Override
    public @NotNull String getShaderSource(@Nullable Environment2 environment2) {
        // threshold is the picture's half-extent in the enlarged output, computed as in the other
        // border effects, and a pixel is inside when sdRectangle is negative. The sign of shadows
        // picks which side casts a shadow: negative shades pixels inside the picture, positive
        // shades the border, and 0 gives no shadow. Its value is the smoothstep edge applied to
        // the distance from the shadow-transformed rectangle. The final colour blends the plain
        // result towards the shadow-merged colour by that amount.
        return "vec4 simpleBorder(vec2 uv, vec2 outPos, float border, vec2 sourceDim, float shadows, vec2 outDim, vec4 colorOut, vec4 colorShadow, mat3 viewTransform, mat3 shadowTransform, mat3 modelTransform) {\n    float ratio = sourceDim.x/sourceDim.y;\n    float borderSize = border * 2. * min(1.0, ratio);\n    vec2 newBounds = vec2(ratio, 1.0) + borderSize;\n    vec2 threshold = vec2(outDim.x/outDim.y * ratio/newBounds.x, 1./newBounds.y);\n    vec2 u = uv;\n    float d = sdRectangle(u, threshold);\n    bool inside = d<0.0; //abs(u.x)<=threshold.x && abs(u.y)<=threshold.y;\n    float shadow = 0.0;\n    \n    vec2 v = tf(inverse(modelTransform), uv);\n    if (inside) {\n        if (shadows<0.0) {\n            vec2 v = tf(inverse(shadowTransform), u);\n            d = sdRectangle(v, threshold);\n            shadow = smoothstep(shadows, 0., d); // d is shadow d here\n        }\n    }\n    else {\n        if (shadows>0.0) {\n            vec2 v = tf(inverse(shadowTransform), u);\n            d = sdRectangle(v, threshold);\n            shadow = smoothstep(shadows, 0., d); // d is shadow d here\n        }\n    }\n    \n    vec4 outCol = inside ? __source__(v) : mergeColor(__source__(v), colorOut);\n    return mix(outCol, mergeColor(outCol, colorShadow), shadow);\n}            ";
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EffectModel effectModel) {
        EffectMakerDefaults.handleEffect(effect, effectModel);
    }

    @Override
    public @NotNull EvalResult buildOutputFrame(@NotNull ArrayList<ImageView> arrayList, @Nullable Double aDouble, int i, @NotNull Environment2 environment2, @NotNull EvalContext evalContext) throws EvalException {
        Dimension bounds;
        // An explicit size takes precedence and yields a plain viewport with no room added for the
        // border.
        if (aDouble != null) {
            bounds = TextureSizeKt.textureSize(aDouble, i);
        } else {
            // The frame grows by d = min(width, height) × border on every side. For example, a
            // 300×300 source with border 0.15 gets d = 45 and becomes 390×390. If border is unset
            // it reads as 0 and the bounds stay unchanged.
            if (!arrayList.isEmpty() && arrayList.get(0) != null) {
                var ar = environment2.getDouble("border", 0.0);
                var sourceBounds = arrayList.get(0).image.frame.bounds;
                // grow the source bounds by the border on every side
                var d = Math.min(sourceBounds.getWidth(), sourceBounds.getHeight()) * (float) ar;
                var b2 = new Bounds2D(new Vector2(sourceBounds.bottomLeft.x - d, sourceBounds.bottomLeft.y - d), new Vector2(sourceBounds.topRight.x + d, sourceBounds.topRight.y + d));
                AppLogger.INSTANCE.debugLazy("RotateSmart", new BoundsSupplier(b2, 8));
                return new EvalResult(TextureSizeKt.textureSize(b2.getArea(), i).toSize(), b2);
            }
            // Without a usable first input, the size comes from textureSize(1.0, i).
            bounds = TextureSizeKt.textureSize(1.0, i);
        }
        return EvalContext.createViewport(bounds.width, bounds.height);
    }

    @Override
    public @NotNull String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public @NotNull Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public @NotNull Effect createEffect(@NotNull EffectModel effectModel) {
        // Registers the simple-border symbol used by every preset. Of the presets, only "modern"
        // passes a negative shadows value and so gets an inner shadow. "wallart", "floating" and
        // "tossed" use positive values, putting the shadow on the border, and "tossed" also
        // rotates the view.
        effectModel.defineValue(this, "simple-border");
        return effectModel.buildExpressionFromList(ListUtils.listOfNonNull(
                new Variant("black", "(simple-border source1)", false, true, false, false, 52),
                new Variant("white", "(simple-border source1 :colorOut (rgba 1.0 1.0 1.0 1.0))", false, false, false, false, 60),
                new Variant("modern", "(simple-border source1 :colorOut (rgba 1.0 1.0 1.0 1.0) :shadows -0.3513077349702189 :colorShadow (rgba 0.0 0.0 0.0 0.7518618) :shadowTransform (mat3 (vec3 1.1473603 -0.0 0.0) (vec3 0.0 1.1473603 -0.0) (vec3 -0.0029904624 0.05322788 1.0)))", false, false, true, false, 44),
                new Variant("wallart", "(simple-border source1 :colorOut (rgba 1.0 1.0 1.0 1.0) :shadows 0.37896734820909767 :colorShadow (rgba 0.0 0.0 0.0 0.54578996) :border 0.15 :shadowTransform (mat3 (vec3 0.9049882 -0.0 0.0) (vec3 0.0 0.9049882 -0.0) (vec3 -0.01974678 0.17878258 1.0)))", false, false, false, false, 60),
                new Variant("floating", "(simple-border source1 :colorOut (rgba 1.0 1.0 1.0 1.0) :shadows 0.08880091895741866 :colorShadow (rgba 0.0 0.0 0.0 0.5396961))", false, false, false, false, 60),
                new Variant("tossed", "(simple-border source1 :colorOut (rgba 1.0 1.0 1.0 1.0) :shadows 1.0 :colorShadow (rgba 0.0 0.0 0.0 0.5396961) :viewTransform (mat3 (vec3 0.77779067 -0.12285002 0.0) (vec3 0.12285002 0.77779067 -0.0) (vec3 -0.0 0.0 1.0)) :shadowTransform (mat3 (vec3 0.8445012 -0.0 0.0) (vec3 0.0 0.8445012 -0.0) (vec3 0.09814522 0.48036486 1.0)))", false, false, false, false, 60)
        ));
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}

/*
 * Makes a classic block pixelation with adjustable cell aspect ratio. The shader takes each output
 * point back through the inverse model transform and rounds it to the center of its cell. It maps
 * that center forward again and samples the source there, so every output pixel in a cell shows
 * one color. The model transform's scale sets the size of the cells on screen. buildOutputFrame
 * keeps the first input's bounds and takes the pixel size from their getArea() value and
 * resultSize.
 */
package app.shader.pixelate;

import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EvalContext;
import java.util.ArrayList;
import billing.Availability;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.compose.ColumnLayout;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

public final class PixelateFilter extends GLImageProcedure implements EffectMaker {

    @NotNull
    public static final PixelateFilter INSTANCE = new PixelateFilter();

    public PixelateFilter() {
        // The aspect-ratio parameter is renamed pixelAspectRatio to match the shader argument of
        // that name.
        super(expr.EffectParameters.imageSources,
          ColumnLayout.scaled(0.02, expr.EffectParameters.modelTransformParam),
          expr.EffectParameters.aspectRatioParam.named("pixelAspectRatio")
                  .withSeed("pixel aspect ratio")
                  .withDescription("pixel a/r")
        );
    }

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.setupDefault(effect, editSession);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.register(this, "pixelate");
        return model.parseEffect("(pixelate source1)");
    }

    @NotNull
    @Override
    public final EvalResult buildOutputFrame(@NotNull ArrayList inputInfo, @Nullable Double frameRate, int resultSize, @NotNull Environment2 env, @NotNull EvalContext evalContext) {
        n6.b_2.B(evalContext, "evalContext");
        // inputInfo must hold at least one entry that is an ImageView, or get or the cast throws.
        Object value = inputInfo.get(0);
        n6.b_2.y(value);
        Bounds2D bounds = ((ImageView)value).image.frame.bounds;
        return new EvalResult(n6.b_2.Z(bounds.getArea(), resultSize).toSize(), bounds);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // Cells are pixDim in size, with the short side always 1 unit. Dividing by pixDim, adding
        // 0.5 and flooring rounds to the nearest cell center. With ratio 1, u = (2.6, -0.4) snaps
        // to (3, 0). With ratio 3, u.x = 4.4 gives floor(1.47 + 0.5) = 1, which scales back to 3.
        return "vec4 pixelate(vec2 uv, vec2 outPos, mat3 modelTransform, float pixelAspectRatio) {\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    vec2 pixDim = pixelAspectRatio>=1.0 ? vec2(pixelAspectRatio, 1.0) : vec2(1.0, 1.0/pixelAspectRatio);\n    vec2 pix = floor(u/pixDim+0.5) * pixDim; //floor(u+0.5);\n    vec2 v = (modelTransform * vec3(pix.xy, 1.0)).xy;\n    return __source__(v);\n}            ";
    }
}

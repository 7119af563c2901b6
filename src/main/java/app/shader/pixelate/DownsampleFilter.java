/*
 * Lowers an image's resolution to a size the user picks. The shader only samples the source at
 * each uv, so all the reduction comes from the output size that buildOutputFrame returns. That
 * size comes from resolutionX, resolutionY and mode, read from the environment, together with the
 * bounds of the first input, which the output also keeps.
 */
package app.shader.pixelate;

import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import linalg.Vector2;
import java.util.ArrayList;
import billing.Availability;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.compose.ColumnLayout;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

public final class DownsampleFilter extends GLImageProcedure implements EffectMaker {

    @NotNull
    public static final DownsampleFilter INSTANCE = new DownsampleFilter();

    private static Object[] createParams() {
        // Both resolutions are limited to 1 to 4096 and default to 100. Mode offers 0 for Normal
        // and 1 for Preserve aspect ratio.
        return new Object[]{
                expr.EffectParameters.imageSources,
                expr.EffectParameters.modeParam.withExtras(da.b0_2.o1(new ca.f_2(0, "Normal"), new ca.f_2(1, "Preserve aspect ratio"))).withDefault(0),
                ColumnLayout.ranged(1.0, 4096.0, expr.EffectParameters.resolutionParam).withDefault(100).named("resolutionX"),
                ColumnLayout.ranged(1.0, 4096.0, expr.EffectParameters.resolutionParam).withDefault(100).named("resolutionY")
        };
    }

    public DownsampleFilter() {
        super(createParams());
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.setupDefault(effect, editSession);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.register(this, "downsample");
        return model.parseEffect("(downsample source1)");
    }

    @NotNull
    @Override
    public final EvalResult buildOutputFrame(@NotNull ArrayList inputInfo,
                       @Nullable Double frameRate,
                       int resultSize,
                       @NotNull Environment2 env,
                       @NotNull EvalContext evalContext) throws EvalException {
        n6.b_2.B(evalContext, "evalContext");
        // These fallbacks match the parameter defaults, so missing values give a 100x100 output.
        float resX = env.getFloat("resolutionX", 100f);
        float resY = env.getFloat("resolutionY", 100f);
        int mode = env.getInt("mode", 0);
        Object value = inputInfo.get(0);
        n6.b_2.y(value);
        Bounds2D bounds = (((ImageView)value).image).frame.bounds;
        // In mode 1 the user's value sets the larger side and the other side follows from the
        // getArea() value a. With a = 2 and resX 100 the size is 100x50; with a = 0.5 and resY 100
        // it is 50x100. Math.rint rounds to the nearest whole number, ties to even, so 100/3 gives
        // 33. Any mode other than 1 uses both resolutions as given.
        if (mode==1) {
            double a = bounds.getArea();
            if (a>=1)
                return new EvalResult(new Vector2(resX, (float)Math.rint(resX/a)), bounds);
            else
                return new EvalResult(new Vector2((float)Math.rint(resY*a), resY), bounds);
        }
        else
            return new EvalResult(new Vector2(resX, resY), bounds);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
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
        // A plain pass-through: each output pixel reads the source at its own uv, and the sampler
        // scales the picture to the smaller output.
        return "vec4 pixelate(vec2 uv, vec2 outPos) {\n    return __source__(uv);// * fract(uv.x*4.0) * fract(uv.y*4.0);\n}            ";
    }

    /**
     * Returns this effect with the Pro tier attached, apart from the Free tier that getPriceTier
     * reports.
     */
    @NotNull
    public final ProxyEffect proEffect() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}

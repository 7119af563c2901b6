/*
 * Provides the vertical pass of the lens blur, run as a GL image procedure with
 * BlurShaderSources.verticalBlurSource. As an effect maker it binds itself as lens-blurv and
 * returns code that runs it on an image-view of source1. EffectBuilder kind 2 runs this pass first
 * and feeds its output to lens-blurh.
 */
package app.effects7;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class LensBlurVPass extends GLImageProcedure implements EffectMaker {
    public static final LensBlurVPass instance = new LensBlurVPass();

    public LensBlurVPass() {
        // Uses the same parameters as the horizontal pass, except that the source is not marked
        // primary. The radius is limited to 0 to 0.1 and defaults to 0.01.
        super(EffectParameters.imageSourceMapped,
                ColumnLayout.withRange(0.0, 0.1, EffectParameters.blurRadiusParam).withDefault(Double.valueOf(0.01)),
                EffectParameters.hardnessParam,
                EffectParameters.shapeAspectRatioParam,
                EffectParameters.modelTransformParam);
    }

    @Override
    public final String cacheKey() {
        // Keeps this key distinct from LensBlur1PassH, since both passes take identical
        // parameters.
        return "LensBlur1PassV";
    }

    @Override
    public final String getShaderSource(final Environment2 sEnv) {
        return BlurShaderSources.verticalBlurSource;
    }

    @Override
    public final int getMaxTextureSize() {
        // Caps this procedure's texture size at 256.
        return 256;
    }

    @Override
    public final Effect createEffect(final EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Binds this procedure under lens-blurv, the inner call in lens-blur.
        model.defineValue(this, "lens-blurv");
        return model.createCodeEffect("(lens-blurv (image-view :image source1 :wrapX 33071 :wrapY 33071 :minFilter 9987))");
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
    public final void applyEffect(final Effect model, final EditSession context) {
        app.ui2.ComposeHelpersKt.handleEffect(model, context);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}

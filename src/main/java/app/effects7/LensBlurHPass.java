/*
 * Provides the horizontal pass of the lens blur, run as a GL image procedure. It takes its shader
 * text from BlurShaderSources rather than BlurShaders. As an effect maker it binds itself as
 * lens-blurh and returns code running that name on an image-view of source1. In EffectBuilder kind
 * 2 this pass is the outer call and receives the vertical pass's output.
 */
package app.effects7;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class LensBlurHPass extends GLImageProcedure implements EffectMaker {
    public static final LensBlurHPass instance = new LensBlurHPass();

    public LensBlurHPass() {
        // The source is marked primary, unlike in the vertical pass. The radius is limited to 0 to
        // 0.1 and defaults to 0.01. hardness, shapeAspectRatio and modelTransform match the names
        // EffectBuilder kind 2 forwards by name.
        super(EffectParameters.imageSourceMapped.asPrimary(),
                ColumnLayout.withRange(0.0, 0.1, EffectParameters.blurRadiusParam).withDefault(Double.valueOf(0.01)),
                EffectParameters.hardnessParam,
                EffectParameters.shapeAspectRatioParam,
                EffectParameters.modelTransformParam);
    }

    @Override
    public final String cacheKey() {
        // Keeps this key distinct from LensBlur1PassV and from the Gaussian passes.
        return "LensBlur1PassH";
    }

    @Override
    public final String getShaderSource(final Environment2 sEnv) {
        return BlurShaderSources.horizontalBlurSource;
    }

    @Override
    public final int getMaxTextureSize() {
        // Caps this procedure's texture size at 256.
        return 256;
    }

    @Override
    public final Effect createEffect(final EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Binds this procedure under lens-blurh, the name EffectBuilder kind 2 uses for the outer
        // call.
        model.defineValue(this, "lens-blurh");
        return model.createCodeEffect("(lens-blurh (image-view :image source1 :wrapX 33071 :wrapY 33071 :minFilter 9987))");
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(final Effect model, final EditSession context) {
        ComposeHelpersKt.handleEffect(model, context);
    }

    /**
     * Wraps this pass with Pro availability, while getPriceTier still reports Free.
     */
    public final ProxyEffect proSpec() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}

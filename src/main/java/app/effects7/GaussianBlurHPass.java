/*
 * Provides one horizontal pass of the Gaussian blur, run as a GL image procedure with
 * BlurShaders.horizontalSource. As an effect maker it binds itself in the session as
 * gaussian-blurh. It returns code that runs that name on source1 wrapped in an image-view with
 * fixed wrap and filter settings. gaussian-blur2 in EffectBuilder calls this name on the output of
 * the vertical pass.
 */
package app.effects7;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class GaussianBlurHPass extends GLImageProcedure implements EffectMaker {
    public static final GaussianBlurHPass instance = new GaussianBlurHPass();

    public GaussianBlurHPass() {
        // Takes a mapped image source and a blur radius limited to 0 to 0.1, with a default of
        // 0.01.
        super(EffectParameters.imageSourceMapped, ColumnLayout.withRange(0.0, 0.1, EffectParameters.blurRadiusParam).withDefault(Double.valueOf(0.01)));
    }

    @Override
    public final String cacheKey() {
        // Keeps this key distinct from the vertical pass's key, because the two passes share
        // everything but the shader text.
        return "GaussianBlur1PassH";
    }

    @Override
    public final String getShaderSource(final Environment2 sEnv) {
        return BlurShaders.horizontalSource;
    }

    @Override
    public final int getMaxTextureSize() {
        // Caps this procedure's texture size at 256.
        return 256;
    }

    @Override
    public final Effect createEffect(final EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Binds this procedure object under gaussian-blurh, so the code string below can call it
        // by name.
        model.defineValue(this, "gaussian-blurh");
        return model.createCodeEffect("(gaussian-blurh (image-view :image source1 :wrapX 33071 :wrapY 33071 :minFilter 9987))");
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

    @Override
    public final boolean isLocked() {
        return true;
    }
}

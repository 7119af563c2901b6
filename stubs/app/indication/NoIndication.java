package app.indication;

/**
 * Stand-in (stubs/) for Compose foundation's NoIndication under a made-up package: the indication that adds
 * nothing to what it is drawn over (the stand-in runtime draws nothing anyway).
 */
public final class NoIndication implements app.ui.EffectFactory {
    public static final NoIndication INSTANCE = new NoIndication();

    private NoIndication() {
    }

    @Override
    public app.ui.DrawCommand create(androidx.compose.foundation.interaction.InteractionSource interactionSource,
            compose.runtime.internal.Composer composer) {
        return drawScope -> {
        };
    }
}

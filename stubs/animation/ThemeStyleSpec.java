package animation;

import androidx.compose.animation.core.KeyframesSpec;

/** Stand-in (stubs/) for Compose animation's KeyframesSpec under a made-up name: the real spec of the builder's keyframes. */
public final class ThemeStyleSpec {
    public final KeyframesSpec<Float> spec;

    public ThemeStyleSpec(ThemeStyleBuilder builder) {
        this.spec = new KeyframesSpec<>(builder.config);
    }
}

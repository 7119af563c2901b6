package animation;

import androidx.compose.animation.core.KeyframesSpec;

/** Stand-in (stubs/) for Compose animation's KeyframesSpecConfig under a made-up name: holds the real config. */
public final class ThemeStyleBuilder {
    public final KeyframesSpec.KeyframesSpecConfig<Float> config = new KeyframesSpec.KeyframesSpecConfig<>();
}

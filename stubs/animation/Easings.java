package animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Stand-in (stubs/) for two easing constants under a made-up holder: a fade runs linearly, a scale eases out and in. */
public final class Easings {
    public static final Easing fadeEasing = EasingKt.getLinearEasing();
    public static final Easing scaleEasing = EasingKt.getFastOutSlowInEasing();

    private Easings() {
    }
}

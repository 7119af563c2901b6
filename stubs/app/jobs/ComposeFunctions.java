package app.jobs;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import layout.LayoutPolicies;

/**
 * Stand-in (stubs/) for Compose top-level functions under a made-up holder name: Animatable(Float) (the
 * stand-in Animatable m.d_2), tween(duration, delay, easing) (the real TweenSpec) and foundation's BasicText
 * (a leaf node with the text and its modifier; style, overflow and lines are taken and not drawn).
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    public static m.d_2 animatable(float initialValue) {
        return new m.d_2(initialValue, null, null);
    }

    public static TweenSpec<Float> tween(int durationMillis, int delayMillis, Easing easing) {
        return new TweenSpec<>(durationMillis, delayMillis, easing);
    }

    public static void basicText(String text, ui.Modifier modifier, Object style, Object onTextLayout, int overflow,
            boolean softWrap, int minLines, int maxLines, e0.i_2 composer, int changed, int changed1) {
        LayoutPolicies.leaf(composer, modifier, text);
    }
}

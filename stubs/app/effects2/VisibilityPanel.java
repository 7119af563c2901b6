package app.effects2;

/**
 * Stand-in (stubs/) for Compose animation's RowScope.AnimatedVisibility under a made-up name: the
 * content (a `(scope, composer, changed)` lambda) is composed while visible, without animating.
 */
public final class VisibilityPanel {
    private VisibilityPanel() {
    }

    public static void AnimatedPanel(Object scope, boolean visible, Object modifier, Object enter, Object exit, Object label,
            Object content, e0.i_2 composer, int changed, int defaults) {
        if (visible && content instanceof l0.b_2) {
            ((l0.b_2) content).B(scope, composer, 0);
        } else if (visible) {
            ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content).invoke(scope, composer, 0);
        }
    }
}

package na;

/**
 * Stands in for Kotlin standard-library helpers (MathKt, ComparisonsKt) that the shrinker merged into
 * this class under its shrunk name, which compiled classes also extend as a plain base; each member
 * hands on to the real function in its comment.
 */
public class e_2 {
    /** The check icon, built once on first use (IconLambda). */
    public static y0.e_2 i;

    /** MathKt.roundToInt(value). */
    public static int l1(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** ComparisonsKt.compareValues(a, b): nulls first. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int Y(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** MathKt.log(x, base). */
    public static double Z0(double x, double base) {
        return kotlin.math.MathKt.log(x, base);
    }

    /**
     * The top-level definitions of a GLSL source, one string each: the text from the end of the
     * previous definition through the brace that closes this one (ShaderIncludes.addFunctionsFrom).
     */
    public static java.util.ArrayList<String> p1(String source) {
        java.util.ArrayList<String> functions = new java.util.ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}' && depth > 0 && --depth == 0) {
                functions.add(source.substring(start, i + 1).trim());
                start = i + 1;
            }
        }
        return functions;
    }

    /**
     * PoolingContainer's listener holder of a view (E0); a.remove(listener) hands on to
     * PoolingContainer.removePoolingContainerListener.
     */
    public static PoolingListenerHolder E0(android.view.View view) {
        return new PoolingListenerHolder(view);
    }

    public static final class PoolingListenerHolder {
        public final Listeners a;

        PoolingListenerHolder(android.view.View view) {
            this.a = new Listeners(view);
        }
    }

    public static final class Listeners {
        private final android.view.View view;

        Listeners(android.view.View view) {
            this.view = view;
        }

        public boolean remove(Object listener) {
            if (!(listener instanceof androidx.customview.poolingcontainer.PoolingContainerListener)) {
                return false;
            }
            androidx.customview.poolingcontainer.PoolingContainer.removePoolingContainerListener(view,
                    (androidx.customview.poolingcontainer.PoolingContainerListener) listener);
            return true;
        }
    }

    /**
     * The content colour for an enabled or disabled control (r0): the theme's content colour, at the
     * disabled alpha (0.38) when not enabled.
     */
    public static long r0(boolean enabled, e0.i_2 composer) {
        long content = ((theme.ColorScheme) ((e0.x_2) composer).consume(theme.ThemeLocals2.localColors)).contentColor();
        return enabled ? content : graphics.ColorStore.copy(content, 0.38f, 0f, 0f, 0f, 14);
    }

    /**
     * The shared handler that makers' applyEffect calls (effect, model); like
     * ComposeHelpersKt.handleEffect it adds nothing to the effect.
     */
    public static void n1(Object effect, Object model) {
    }

    /** The value at index in the list that the state holds (a drawer's anchor offsets: DragReleaseMessage, BottomDrawerSnap). */
    public static Object t(e0.b1_2 state, int index) {
        return ((java.util.List) state.getValue()).get(index);
    }

    /**
     * ComposeHelpersKt.updateProgress on the stand-in MutableTransitionState: the target is stored as
     * given, and the listener hears the rounded pane (0 or 1) only when it differs from the current one.
     */
    public static void P(m.k0_2 state, kotlin.jvm.functions.Function1 onFrame, float target) {
        int roundedOld = app.ui2.ComposeHelpersKt.roundFloatToInt(Math.max(0f, Math.min(1f, ((Number) state.a.getValue()).floatValue())));
        int roundedNew = app.ui2.ComposeHelpersKt.roundFloatToInt(Math.max(0f, Math.min(1f, target)));
        state.b.setValue(target);
        if (roundedNew != roundedOld) {
            onFrame.invoke(roundedNew);
        }
    }

    /** The name of a billing response code (internal.ResponseCode), RESPONSE_CODE_UNSPECIFIED for an unknown one. */
    public static String m0(int responseCode) {
        Object code = internal.ResponseCode.BY_CODE.get(responseCode);
        return String.valueOf(code != null ? code : internal.ResponseCode.RESPONSE_CODE_UNSPECIFIED);
    }

    /**
     * Two of the parameterless composables that app.effect4.ComposableThunk restarts (kinds 0 and 1); nothing else
     * calls them and their bodies are nowhere in the tree: panel nodes named after their kinds (ChartUtils.panel).
     */
    public static void m(e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "UnknownScreen0", null, null);
    }

    public static void H(e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "UnknownScreen1", null, null);
    }
}

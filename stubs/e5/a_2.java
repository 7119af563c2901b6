package e5;

import kotlin.jvm.functions.Function1;
import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose foundation helpers under their obfuscated holder name, read from
 * their callers: z/y background (colour, colour and shape), C focusRequester, f LazyColumn, d the
 * invocation key, K/N0 the runtime's error and check, A0 a text field's onBlur.
 */
public final class a_2 {
    /** The key object of the invocation group; some files hold it as a CompositionLocal. */
    public static final e0.d1_2 d = new e0.d1_2(null);

    private a_2() {
    }

    public static AbstractModifier z(Modifier modifier, long color) {
        return ModifierElement.on(modifier, "background", new u0.r_2(color));
    }

    public static AbstractModifier y(Modifier modifier, long color, Object shape) {
        return ModifierElement.on(modifier, "background", new u0.r_2(color), shape);
    }

    public static AbstractModifier C(Modifier modifier, Object focusRequester) {
        return ModifierElement.on(modifier, "focusRequester", focusRequester);
    }

    public static Void K(String message) {
        throw new IllegalStateException(message);
    }

    public static void N0(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed");
        }
    }

    /** LazyColumn: a column node whose items are what the content adds to its list scope, composed in order. */
    public static void f(Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object arrangement,
            Object alignment, Object flingBehavior, boolean userScrollEnabled, Object content, e0.i_2 composer,
            int changed, int defaults) {
        r.j0_2 list = new r.j0_2();
        ((Function1<Object, Object>) content).invoke(list);
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.columnMeasurePolicy(composer),
                modifier == null ? ui.ModifierCompanion.INSTANCE : modifier, list);
    }

    /** The core text field's onBlur: ends the field's input session. */
    public static void A0(w.t1_2 state) {
        state.inputSession = null;
    }
}

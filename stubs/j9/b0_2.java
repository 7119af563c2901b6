package j9;

/**
 * Stand-in (stubs/) for Compose helpers that the shrinker merged into this class under its shrunk
 * name, read from their callers: H painterResource, w sp, G a TextUnit of a value and type, h the
 * TextUnit check, i the cache of an icon vector, a Transition.AnimatedVisibility (its content is composed while
 * visible(the transition's state) holds, without animating).
 */
public final class b0_2 {
    /** An icon vector, built on first use by its caller. */
    public static y0.e_2 i;

    private b0_2() {
    }

    /** painterResource(id): remembered per id. */
    public static x0.b_2 H(int id, e0.i_2 composer) {
        return (x0.b_2) runtime.ComposeRuntime.remember(composer, id, () -> new x0.b_2(id));
    }

    /** The int as sp. */
    public static long w(int value) {
        return b2.k_2.pack(b2.k_2.SP, value);
    }

    /** checkArithmetic: a TextUnit must have a type to compute with. */
    public static void h(long unit) {
        if (b2.k_2.b(unit) == 0) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** TextUnit of a value and a unit type. */
    public static long G(float value, long type) {
        return b2.k_2.pack(type, value);
    }

    /** Composer.materialize: the modifier with each composed element replaced by what its factory builds. */
    public static ui.AbstractModifier C(e0.i_2 composer, ui.Modifier modifier) {
        return ui.ComposedModifiers.materialize(composer, modifier);
    }

    public static void a(m.f1_2 transition, ma.k_2 visible, p0.l_2 modifier, animation.e0_2 enter, animation.f0_2 exit,
            ma.o_2 content, e0.i_2 composer, int changed) {
        if ((Boolean) visible.G(transition.b())) {
            content.B(app.compose.LayoutScope.INSTANCE, composer, 0);
        }
    }
}

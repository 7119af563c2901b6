package x;

/**
 * Stand-in (stubs/) for Compose foundation's TextFieldSelectionManager under its obfuscated name (its
 * made-up name magnifier.MagnifierSource): j() the field's value, b its offset mapping, d the field's
 * state, n the handle being dragged (w.a0 or null), o the drag position (t0.c_2 or null), k() hides the
 * selection toolbar.
 */
public class y_2 implements magnifier.MagnifierSource {
    public u1.g0_2 value = new u1.g0_2(new o1.e_2(""), 0L, null);
    public u1.g1_2 b = u1.g1_2.a;
    public w.t1_2 d;
    public final e0.b1_2 n = new compose.runtime.internal.Flag<>(null);
    public final e0.b1_2 o = new compose.runtime.internal.Flag<>(null);
    public boolean toolbarShown;

    public u1.g0_2 j() {
        return value;
    }

    public void k() {
        toolbarShown = false;
    }
}

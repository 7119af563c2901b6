package h1;

/** Stand-in (stubs/) for Compose's SubcomposeLayoutState under its obfuscated name: a() its subcompositions state. */
public class b1_2 {
    private c0_2 state;

    public b1_2(c0_2 state) {
        this.state = state;
    }

    public c0_2 a() {
        if (state == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return state;
    }
}

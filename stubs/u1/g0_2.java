package u1;

/**
 * Stand-in (stubs/) for Compose's TextFieldValue under its obfuscated name: a the text, b the packed
 * selection (o1.y_2), c the composition range or null.
 */
public final class g0_2 {
    public final o1.e_2 a;
    public final long b;
    public final o1.y_2 c;

    public g0_2(o1.e_2 text, long selection, o1.y_2 composition) {
        this.a = text;
        this.b = selection;
        this.c = composition;
    }
}

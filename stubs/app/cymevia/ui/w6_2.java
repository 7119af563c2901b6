package app.cymevia.ui;

/** Stand-in (stubs/) for Compose material's TextField helpers file class under its obfuscated name: b is TextFieldPadding (16dp), e widthOrZero. */
public final class w6_2 {
    public static final float b = 16f;

    private w6_2() {
    }

    /** The placeable's width, or 0 when there is none. */
    public static int e(h1.v0_2 placeable) {
        return placeable != null ? placeable.x_3 : 0;
    }
}

package c0;

/** Stand-in (stubs/) for Compose material's Icon (b) under its obfuscated holder name; see material.IconComponents. */
public final class r_2 extends material.IconComponents {
    private r_2() {
    }

    public static void b(Object image, String contentDescription, ui.Modifier modifier, long tint, e0.i_2 composer,
            int changed, int defaults) {
        Icon(image, contentDescription, modifier, tint, composer, changed, defaults);
    }
}

package y;

/** Stand-in (stubs/) for Compose material's Icon under its obfuscated holder name: a of a painter, b of an image vector; see material.IconComponents. */
public final class s1_2 extends material.IconComponents {
    private s1_2() {
    }

    public static void a(Object painter, String contentDescription, ui.Modifier modifier, long tint, e0.i_2 composer,
            int changed, int defaults) {
        Icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void b(Object imageVector, String contentDescription, ui.Modifier modifier, long tint, e0.i_2 composer,
            int changed, int defaults) {
        Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}

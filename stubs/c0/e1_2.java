package c0;

/**
 * Stand-in (stubs/) for the file class of a Compose material slider under its obfuscated name: a is its
 * thumb width in dp (its callers only read it so that the class is initialised).
 */
public final class e1_2 {
    public static final float a = 20f;

    private e1_2() {
    }
}

package app.cymevia.ui;

/**
 * Stand-in (stubs/) for Compose material's Slider file class under its obfuscated name: a is its thumb
 * radius in dp (its callers only read it so that the class is initialised).
 */
public final class u3_2 {
    public static final float a = 10f;

    private u3_2() {
    }
}

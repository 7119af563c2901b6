package text;

/**
 * Stand-in (stubs/): two of Compose's FontWeight values under a made-up holder name: regular is Normal (400),
 * emphasized the bold weight (700) that a selected label is drawn in.
 */
public final class FontWeights {
    public static final t1.i0_2 regular = t1.i0_2.D;
    public static final t1.i0_2 emphasized = new t1.i0_2(700);

    private FontWeights() {
    }
}

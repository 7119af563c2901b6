package units;

/** Stand-in (stubs/) for Compose's TextUnit helpers under a made-up name: the unit type and the value; see b2.k_2. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long rawType(long unit) {
        return b2.k_2.b(unit);
    }

    public static float value(long unit) {
        return b2.k_2.d(unit);
    }
}

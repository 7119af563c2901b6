package animation;

/**
 * Stand-in (stubs/) for a class of shrunk helpers under its obfuscated name: c is the outlined step of a
 * generated hashCode, (acc + value's hash) * multiplier.
 */
public class a_2 {
    protected a_2() {
    }

    public static int c(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }
}

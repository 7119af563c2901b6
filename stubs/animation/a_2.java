package animation;

/**
 * Stands in for the shrinker's outlined helpers merged under this shrunk name. Here only the
 * data-class hash step that Kotlin's generated hashCode repeats: c(f, h, m) = (h + f.hashCode()) * m.
 */
public class a_2 {
    public static int c(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}

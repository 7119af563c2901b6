// Stands in for the JVM settings of kotlin.time.Duration: whether its internal checks run
// (0, off, as in Kotlin's own release builds).
package time;

public final class DurationConfig {
    public static final int flag = 0;

    private DurationConfig() {
    }
}

package mathutil;

/**
 * Stand-in (stubs/) for kotlin.math.Constants, which the standard library keeps package-private: LN2,
 * the divisor of a base-2 logarithm, under the name the files use.
 */
public final class LogConstants {
    public static final double divisor = Math.log(2.0);

    private LogConstants() {
    }
}

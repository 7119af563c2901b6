package util;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: the members of checks.Checks; the
 * same bag also holds the project's toDimension, which is n6.b_2.Z.
 */
public class Checks extends checks.Checks {
    public static app.cache2.Dimension toDimension(double aspectRatio, int resolution) {
        return n6.b_2.Z(aspectRatio, resolution);
    }
}

package shapes;

import linalg.Vec3;

/** Point layouts for the sphere scenes. */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /**
     * The n corners of a regular polygon in the plane at height z: radius from the z axis, the
     * first corner at startAngle (radians) and the others evenly after it.
     */
    public static Vec3[] polygonVertices(int n, float z, float radius, float startAngle) {
        Vec3[] corners = new Vec3[n];
        for (int i = 0; i < n; i++) {
            double angle = startAngle + 2.0 * Math.PI * i / n;
            corners[i] = new Vec3(radius * (float) Math.cos(angle), radius * (float) Math.sin(angle), z);
        }
        return corners;
    }
}

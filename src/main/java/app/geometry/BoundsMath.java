package app.geometry;

import linalg.Vector2;
import plot.geometry.Bounds2D;

/** Geometry of bounds that the crop picker needs. */
public final class BoundsMath {
    private BoundsMath() {
    }

    /** The point moved to the nearest position inside the bounds, as a new vector. */
    public static Vector2 clampToBounds(Vector2 point, Bounds2D bounds) {
        float x = Math.max(bounds.bottomLeft.x, Math.min(bounds.topRight.x, point.x));
        float y = Math.max(bounds.bottomLeft.y, Math.min(bounds.topRight.y, point.y));
        return new Vector2(x, y);
    }
}

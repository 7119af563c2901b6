package app.geometry;

import app.crop.manipulator.CropManipulator;
import linalg.Vector2;
import parser.ExpressionParser;
import plot.geometry.Bounds2D;

/** Geometry of bounds that the crop picker needs. */
public final class BoundsMath {
    private BoundsMath() {
    }

    /** The crop box, held as fractions of the bounds (0 to 1 on each axis, as CropManipulator keeps it), in the bounds' own space. */
    public static Bounds2D unionBounds(Bounds2D bounds, Bounds2D crop) {
        return new Bounds2D(CropManipulator.toBoundsSpace(crop.bottomLeft, bounds), CropManipulator.toBoundsSpace(crop.topRight, bounds));
    }

    /** The point moved to the nearest position inside the bounds, as its place in them (fractions, as the crop box holds its corners). */
    public static Vector2 clampToBounds(Vector2 point, Bounds2D bounds) {
        float x = Math.max(bounds.bottomLeft.x, Math.min(bounds.topRight.x, point.x));
        float y = Math.max(bounds.bottomLeft.y, Math.min(bounds.topRight.y, point.y));
        return ExpressionParser.normalizeToBounds(new Vector2(x, y), bounds);
    }
}

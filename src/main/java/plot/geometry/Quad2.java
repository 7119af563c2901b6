/*
 * Four corner points kept in the order given, with order-sensitive value equality and an
 * axis-aligned bounding box over all four corners.
 */
package plot.geometry;

public final class Quad2 {
    public final linalg.Vector2 corner1;

    public linalg.Vector2 getCorner1() {
        return corner1;
    }

    public final linalg.Vector2 corner2;

    public linalg.Vector2 getCorner2() {
        return corner2;
    }

    public final linalg.Vector2 corner3;

    public linalg.Vector2 getCorner3() {
        return corner3;
    }

    public final linalg.Vector2 corner4;

    public linalg.Vector2 getCorner4() {
        return corner4;
    }

    /**
     * Parameters a to d become corner1 to corner4, and toString prints them back under those
     * letters.
     */
    public Quad2(linalg.Vector2 a, linalg.Vector2 b, linalg.Vector2 c, linalg.Vector2 d) {
        n6.b_2.B(a, "a");
        n6.b_2.B(c, "c");
        this.corner1 = a;
        this.corner2 = b;
        this.corner3 = c;
        this.corner4 = d;
    }

    public final Bounds2D boundingBox() {
        // Bottom-left is the minimum of the four x and four y values, top-right the maximum; a
        // diamond (0,1),(1,0),(2,1),(1,2) gives (0,0)-(2,2), and a quad from Bounds2D.toQuad gives
        // back an equal rectangle.
        return new Bounds2D(new linalg.Vector2(Math.min(Math.min(this.corner1.x, this.corner2.x), Math.min(this.corner3.x, this.corner4.x)), Math.min(Math.min(this.corner1.y, this.corner2.y), Math.min(this.corner3.y, this.corner4.y))), new linalg.Vector2(Math.max(Math.max(this.corner1.x, this.corner2.x), Math.max(this.corner3.x, this.corner4.x)), Math.max(Math.max(this.corner1.y, this.corner2.y), Math.max(this.corner3.y, this.corner4.y))));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quad2)) {
            return false;
        }
        Quad2 quad2 = (Quad2) other;
        // The same four points starting from another corner compare unequal.
        return n6.b_2.u(this.corner1, quad2.corner1) && n6.b_2.u(this.corner2, quad2.corner2) && n6.b_2.u(this.corner3, quad2.corner3) && n6.b_2.u(this.corner4, quad2.corner4);
    }

    public final int hashCode() {
        // Folds the corners in order with factor 31, matching the order-sensitive equals.
        return this.corner4.hashCode() + ((this.corner3.hashCode() + ((this.corner2.hashCode() + (this.corner1.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Quad2(a=" + this.corner1 + ", b=" + this.corner2 + ", c=" + this.corner3 + ", d=" + this.corner4 + ")";
    }
}

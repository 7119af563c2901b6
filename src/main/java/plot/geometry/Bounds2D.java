/*
 * Axis-aligned rectangle kept as two corner vectors, with width and height taken as plain
 * coordinate differences, so nothing forces bottomLeft to lie below and left of topRight. It
 * offers the centre, a four-corner Quad2, the union with another rectangle and value equality over
 * both corners; area is read through areaLazy, which the constructor builds from this instance.
 */
package plot.geometry;

import effects.rotate.BoundsSupplier;

public final class Bounds2D {
    public final linalg.Vector2 bottomLeft;

    public final linalg.Vector2 topRight;

    /**
     * No ordering check: corners (5,0) and (2,3) give width -3 and height 3.
     */
    public final float getWidth() {
        return this.topRight.x - this.bottomLeft.x;
    }

    public final float getHeight() {
        return this.topRight.y - this.bottomLeft.y;
    }

    public final ca.j_2 areaLazy;

    public final double getArea() {
        return ((java.lang.Number) areaLazy.getValue()).doubleValue();
    }

    public Bounds2D(float left, float bottom, float right, float top) {
        this(new linalg.Vector2(left, bottom), new linalg.Vector2(right, top));
    }

    public Bounds2D() {
        this(new linalg.Vector2(0.0f, 0.0f), new linalg.Vector2(0.0f, 0.0f));
    }

    public Bounds2D(linalg.Vector2 bottomLeft, linalg.Vector2 topRight) {
        n6.b_2.B(bottomLeft, "bottomLeft");
        n6.b_2.B(topRight, "topRight");
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.areaLazy = new ca.j_2(new BoundsSupplier(this, 12));

    }

    public final linalg.Vector2 center() {
        // Midpoint of the two corners, e.g. (0,0)-(4,2) gives (2,1).
        return new linalg.Vector2((this.topRight.x + this.bottomLeft.x) / 2, (this.topRight.y + this.bottomLeft.y) / 2);
    }

    public final Quad2 toQuad() {
        // Corner order is bottom-left, top-left, top-right, bottom-right, so corner1 and corner3
        // of the quad are this rectangle's own corner vectors.
        return new Quad2(this.bottomLeft, new linalg.Vector2(this.bottomLeft.x, this.topRight.y), this.topRight, new linalg.Vector2(this.topRight.x, this.bottomLeft.y));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bounds2D)) {
            return false;
        }
        Bounds2D bounds2D = (Bounds2D) other;
        return n6.b_2.u(this.bottomLeft, bounds2D.bottomLeft) && n6.b_2.u(this.topRight, bounds2D.topRight);
    }

    public final Bounds2D union(Bounds2D other) {
        n6.b_2.B(other, "other");
        // Componentwise min of the bottom-left corners and max of the top-right ones, e.g.
        // (0,0)-(2,2) with (1,-1)-(3,1) gives (0,-1)-(3,2).
        return new Bounds2D(new linalg.Vector2(Math.min(this.bottomLeft.x, other.bottomLeft.x), Math.min(this.bottomLeft.y, other.bottomLeft.y)), new linalg.Vector2(Math.max(this.topRight.x, other.topRight.x), Math.max(this.topRight.y, other.topRight.y)));
    }

    public final int hashCode() {
        return this.topRight.hashCode() + (this.bottomLeft.hashCode() * 31);
    }

    public final String toString() {
        return "[" + this.bottomLeft + "]-[" + this.topRight + "] (" + getWidth() + " x " + getHeight() + ")";
    }
}

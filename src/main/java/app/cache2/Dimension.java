/*
 * Integer width and height with value equality, plus two derived metrics, aspect ratio and area,
 * each held in a ca.j_2 around a DimensionMetric that reads this instance. equals and hashCode
 * ignore the metric fields.
 */
package app.cache2;

import linalg.Vector2;

public final class Dimension {
    /**
     * Selector 0 gives width/height as a double, so a zero height yields Infinity or NaN instead
     * of throwing.
     */
    public final ca.j_2 aspectRatio = new ca.j_2(new DimensionMetric(this, 0));
    /**
     * Any non-zero selector gives width*height in int arithmetic.
     */
    public final ca.j_2 area = new ca.j_2(new DimensionMetric(this, 1));
    public final int height;
    public final int width;

    public Dimension(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimension)) {
            return false;
        }
        Dimension dimension = (Dimension) obj;
        if (this.width != dimension.width) {
            return false;
        }
        if (this.height != dimension.height) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    public String toString() {
        return "Dimension(width=" + this.width + ", height=" + this.height + ')';
    }

    public final Vector2 toSize() {
        return new Vector2(this.width, this.height);
    }
}

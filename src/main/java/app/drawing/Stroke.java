/*
 * Immutable value describing one brush sample: position, size, hardness, colour and an up flag.
 * Equality, hashing and toString are all based on these five values.
 */
package app.drawing;

import linalg.Vector2;
import expr.Color2;

import checks.Checks;

public final class Stroke {
    public final boolean up;
    public final Vector2 position;
    public final double size;
    public final double hardness;
    public final Color2 color;

    public Stroke(double size, double hardness, Vector2 position, Color2 color, boolean up) {
        this.position = position;
        this.up = up;
        this.size = size;
        this.hardness = hardness;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Stroke)) {
            return false;
        }
        Stroke stroke = (Stroke) other;
        // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode below.
        if (!Checks.areEqual(this.position, stroke.position) || this.up != stroke.up || Double.compare(this.size, stroke.size) != 0 || Double.compare(this.hardness, stroke.hardness) != 0 || !Checks.areEqual(this.color, stroke.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order position, up, size, hardness, color, multiplying the
        // running total by 31 before each addition. The up flag contributes 1 or 0.
        return (((((((this.position.hashCode() * 31) + (this.up ? 1 : 0)) * 31) + Double.hashCode(this.size)) * 31) + Double.hashCode(this.hardness)) * 31) + this.color.hashCode();
    }

    @Override
    public final String toString() {
        return "Stroke(position=" + this.position + ", up=" + this.up + ", size=" + this.size + ", hardness=" + this.hardness + ", color=" + this.color + ")";
    }
}

/*
 * Two-dimensional transform made of a translation, a per-axis scaling and a rotation angle, turned
 * into a 3x3 homogeneous matrix by toMatrix. Only rotation can change after construction. The flag
 * constructor and copy pick each component from an argument or from a default or source transform
 * by testing bits of i.
 */
package plot.geometry;

import animation.AnimationHelpers;

public final class LinearTransform2D {
    public final linalg.Vector2 translation;

    public final linalg.Vector2 scaling;

    public float rotation;

    public LinearTransform2D(linalg.Vector2 translation, int i) {
        // Bit 1 swaps in a zero translation and bit 2 a (1,1) scaling; without bit 2 scaling is
        // passed on as null, and rotation always starts at 0.
        this((i & 1) != 0 ? new linalg.Vector2(0.0f, 0.0f) : translation, (i & 2) != 0 ? new linalg.Vector2(1.0f, 1.0f) : null, 0.0f);
    }

    public LinearTransform2D(linalg.Vector2 translation, linalg.Vector2 scaling, float f) {
        n6.b_2.B(translation, "translation");
        n6.b_2.B(scaling, "scaling");
        this.translation = translation;
        this.scaling = scaling;
        this.rotation = f;
    }

    // Set bits of i take translation, scaling and rotation from the given transform.
    public static LinearTransform2D copy(LinearTransform2D linearTransform2D, linalg.Vector2 vector2, linalg.Vector2 scaling, float f, int i) {
        linalg.Vector2 translation;
        if ((i & 1) != 0) {
            translation = linearTransform2D.translation;
        } else {
            translation = vector2;
        }
        if ((i & 2) != 0) {
            scaling = linearTransform2D.scaling;
        }
        float rotation = (i & 4) != 0 ? linearTransform2D.rotation : f;
        n6.b_2.B(translation, "translation");
        n6.b_2.B(scaling, "scaling");
        return new LinearTransform2D(translation, scaling, rotation);
    }

    public final linalg.Mat3 toMatrix() {
        // The angle goes straight to Math.cos and Math.sin, so it is in radians.
        float cos = (float) Math.cos(this.rotation);
        float sin = (float) Math.sin(this.rotation);
        linalg.Vector2 scaling = this.scaling;
        float scaleX = scaling.x;
        // The three vectors are the columns: the x axis scaled by scaling.x and turned by the
        // angle, the y axis a quarter turn ahead scaled by scaling.y, and the translation with 1.
        // Example: angle 0, scaling (2,3), translation (5,7) maps point (1,1) to (7,10).
        linalg.Vec3 column1 = new linalg.Vec3(scaleX * cos, scaleX * sin, scaleX * 0.0f);
        float scaleY = scaling.y;
        linalg.Vec3 column2 = new linalg.Vec3(-sin * scaleY, cos * scaleY, scaleY * 0.0f);
        linalg.Vec3 column3 = new linalg.Vec3(this.translation, 1.0f);
        return new linalg.Mat3(column1, column2, column3);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearTransform2D)) {
            return false;
        }
        LinearTransform2D linearTransform2D = (LinearTransform2D) other;
        // Float.compare makes NaN rotations equal and 0.0 differ from -0.0, unlike ==.
        return n6.b_2.u(this.translation, linearTransform2D.translation) && n6.b_2.u(this.scaling, linearTransform2D.scaling) && Float.compare(this.rotation, linearTransform2D.rotation) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.rotation) + ((this.scaling.hashCode() + (this.translation.hashCode() * 31)) * 31);
    }

    public final String toString() {
        linalg.Vector2 vector2 = this.translation;
        linalg.Vector2 vector22 = this.scaling;
        float f = this.rotation;
        StringBuilder sb = new StringBuilder("LinearTransform2D(translation=");
        sb.append(vector2);
        sb.append(", scaling=");
        sb.append(vector22);
        sb.append(", rotation=");
        return AnimationHelpers.appendFloatAndChar(sb, f, ')');
    }
}

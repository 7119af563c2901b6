/*
 * Translation, scaling and rotation, each a three-component vector, turned into a 4x4 matrix with
 * CoroutineScopes helpers. Equality and hashing cover all three vectors in that order.
 */
package plot.geometry;

import app.colorpicker.CoroutineScopes;

public final class Transform2D {
    public final linalg.Vec3 translation;

    public final linalg.Vec3 scaling;

    public final linalg.Vec3 rotation;

    public Transform2D(linalg.Vec3 translation, linalg.Vec3 scaling, linalg.Vec3 rotation) {
        n6.b_2.B(translation, "translation");
        n6.b_2.B(scaling, "scaling");
        n6.b_2.B(rotation, "rotation");
        this.translation = translation;
        this.scaling = scaling;
        this.rotation = rotation;
    }

    public final linalg.Mat4 toMatrix() {
        linalg.Vec3 rotation = this.rotation;
        Math.cos(rotation.x);
        Math.sin(rotation.x);
        Math.cos(rotation.y);
        Math.sin(rotation.y);
        Math.cos(rotation.z);
        Math.sin(rotation.z);
        linalg.Mat4 mat4 = CoroutineScopes.scale(this.scaling);
        // Rotation is held in radians; the rotation matrix takes degrees.
        linalg.Mat4 mat42 = CoroutineScopes.rotation(new linalg.Vec3(rotation.x * 57.29578f, rotation.y * 57.29578f, rotation.z * 57.29578f));
        // Product order is translation, then scale, then rotation; with column vectors a point is
        // rotated first, scaled next and translated last. For the rotation, 1.5708 radians times
        // 57.29578 gives about 90 degrees.
        return CoroutineScopes.translation(this.translation).times(mat4).times(mat42);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Transform2D)) {
            return false;
        }
        Transform2D transform2D = (Transform2D) obj;
        return n6.b_2.u(this.translation, transform2D.translation) && n6.b_2.u(this.scaling, transform2D.scaling) && n6.b_2.u(this.rotation, transform2D.rotation);
    }

    public final int hashCode() {
        return this.rotation.hashCode() + ((this.scaling.hashCode() + (this.translation.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "[translation=" + this.translation + ", scaling=" + this.scaling + ", rotation=" + this.rotation + "]";
    }
}

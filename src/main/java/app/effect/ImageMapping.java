/*
 * An immutable pair of an arbitrary value x and an ImageView, with equality and hashing over both
 * fields.
 */
package app.effect;

public final class ImageMapping {
    public final Object x;
    public final ImageView imageView;

    public ImageMapping(Object obj, ImageView imageView) {
        this.x = obj;
        this.imageView = imageView;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageMapping)) {
            return false;
        }
        ImageMapping other = (ImageMapping) obj;
        return n6.b_2.u(this.x, other.x) && n6.b_2.u(this.imageView, other.imageView);
    }

    public final int hashCode() {
        // hashCode is called on both fields directly, so a null x or imageView throws
        // NullPointerException here.
        return this.imageView.hashCode() + (this.x.hashCode() * 31);
    }

    public final String toString() {
        return "Mapped(x=" + this.x + ", imageView=" + this.imageView + ")";
    }
}

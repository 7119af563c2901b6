/*
 * An immutable record pairing an image with its source value, pixel width and height, and a ratio.
 * It has value equality, hashing and a field-by-field string form.
 */
package expr;

import app.effect.ImageValue;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAndDimensions {
    public final ImageValue image;
    public final double ratio;
    public final Value sourceValue;
    public final int height;
    public final int width;

    /**
     * sourceValue and image must be non-null for hashCode to work, since it calls hashCode on both
     * directly.
     */
    public ImageAndDimensions(Value value, ImageValue imageValue, int i, int i2, double d) {
        this.sourceValue = value;
        this.image = imageValue;
        this.width = i;
        this.height = i2;
        this.ratio = d;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageAndDimensions)) {
            return false;
        }
        ImageAndDimensions imageAndDimensions = (ImageAndDimensions) obj;
        // Object fields are compared with Intrinsics.areEqual, which tolerates null. ratio uses
        // Double.compare, so two NaN ratios count as equal.
        return Intrinsics.areEqual(this.sourceValue, imageAndDimensions.sourceValue) && Intrinsics.areEqual(this.image, imageAndDimensions.image) && this.width == imageAndDimensions.width && this.height == imageAndDimensions.height && Double.compare(this.ratio, imageAndDimensions.ratio) == 0;
    }

    public int hashCode() {
        // Combines all five fields with the usual multiplier of 31, using the same fields as
        // equals so the two stay consistent.
        return (((((((this.sourceValue.hashCode() * 31) + this.image.hashCode()) * 31) + this.width) * 31) + this.height) * 31) + Double.hashCode(this.ratio);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ImageAndDimensions(sourceValue=");
        sb.append(this.sourceValue);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", ratio=");
        sb.append(this.ratio);
        sb.append(')');
        return sb.toString();
    }
}

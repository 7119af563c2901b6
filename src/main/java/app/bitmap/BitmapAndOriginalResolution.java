/*
 * Pairs a decoded bitmap with a Dimension value, held in immutable public fields, and gives the
 * pair value-style equality, hashing and text. Two instances are equal when both fields compare
 * equal through Intrinsics.areEqual. Equal instances always produce the same hash.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.cache2.Dimension;

import runtime.Intrinsics;

public final class BitmapAndOriginalResolution {
    public final Bitmap bitmap;
    public final Dimension resolution;

    public BitmapAndOriginalResolution(Bitmap bitmap, Dimension resolution) {
        this.bitmap = bitmap;
        this.resolution = resolution;
    }

    @Override
    public final String toString() {
        return "BitmapAndOriginalResolution(bmp=" + this.bitmap + ", resolution=" + this.resolution + ")";
    }

    @Override
    public final int hashCode() {
        // Multiplying the first hash by 31 makes field order count: field hashes 2 and 5 give 67,
        // but 5 and 2 give 157. Neither field is null-checked here, so a null field makes this
        // throw.
        return this.bitmap.hashCode() * 31 + this.resolution.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BitmapAndOriginalResolution)) {
            return false;
        } else {
            BitmapAndOriginalResolution other = (BitmapAndOriginalResolution) obj;
            if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.resolution, other.resolution)) {
                return false;
            }
        }

        return true;
    }

}

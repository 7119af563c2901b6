/*
 * Wraps a single Dimension as an immutable value object, and takes its equality, hash and text
 * from that one field.
 */
package app.bitmap;

import app.cache2.Dimension;

import runtime.Intrinsics;

public final class BitmapInfo {
    public final Dimension resolution;

    public BitmapInfo(Dimension resolution) {
        this.resolution = resolution;
    }

    @Override
    public final String toString() {
        return "BitmapInfo(resolution=" + this.resolution + ")";
    }

    @Override
    public final int hashCode() {
        return this.resolution.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another BitmapInfo whose resolution
        // compares equal counts as equal, and any other type gives false.
        if (this != obj) {
            if (obj instanceof BitmapInfo) {
                BitmapInfo other = (BitmapInfo) obj;
                if (Intrinsics.areEqual(this.resolution, other.resolution)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}

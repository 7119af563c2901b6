/*
 * Immutable description of how to sample an image: the image, a 3x3 transform, minification and
 * magnification filters, a wrap mode per axis and a border color. A mask-based constructor swaps
 * chosen settings for fixed defaults and delegates to the full constructor. equals, hashCode and
 * toString all cover the same seven fields.
 */
package app.effect;

import android.graphics.Color;

import animation.AnimationHelpers;
import app.compose.ColumnLayout;
import linalg.Mat3;
import kotlin.jvm.internal.Intrinsics;

public final class ImageView {
    public final int borderColor;
    public final ImageValue image;
    public final int magFilter;
    public final int minFilter;
    public final Mat3 transform;
    public final int wrapX;
    public final int wrapY;

    // Each set bit of mask selects the default value of one setting.
    public ImageView(ImageValue imageValue, Mat3 mat3, int wrapX, int wrapY, int mask) {
        // Bit 4 sets minFilter to 9729 and bit 8 sets magFilter to 9729, each 0 when clear; bits
        // 0x10 and 0x20 replace wrapX and wrapY with 10497; bit 0x40 gives Color.argb(0,0,0,0) as
        // border. Example: mask 0x14 gives minFilter 9729, magFilter 0, wrapX 10497 and wrapY as
        // passed.
        this(imageValue, mat3, (mask & 4) != 0 ? 9729 : 0, (mask & 8) != 0 ? 9729 : 0, (mask & 0x10) != 0 ? 10497 : wrapX,
                (mask & 0x20) != 0 ? 10497 : wrapY, (mask & 0x40) != 0 ? Color.argb(0, 0, 0, 0) : 0);
    }

    public ImageView(ImageValue imageValue, Mat3 mat3, int minFilter, int magFilter, int wrapX, int wrapY, int borderColor) {
        // Only image is null-checked; transform is stored as given.
        Intrinsics.checkNotNullParameter(imageValue, "image");
        this.image = imageValue;
        this.transform = mat3;
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapX = wrapX;
        this.wrapY = wrapY;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageView)) {
            return false;
        }
        ImageView imageView = (ImageView) obj;
        // image and transform are compared with areEqual, which tolerates nulls, and the five int
        // fields by value; all seven must agree.
        if (!Intrinsics.areEqual(this.image, imageView.image) || !Intrinsics.areEqual(this.transform, imageView.transform) || this.minFilter != imageView.minFilter || this.magFilter != imageView.magFilter || this.wrapX != imageView.wrapX || this.wrapY != imageView.wrapY || this.borderColor != imageView.borderColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds image and transform first, then minFilter, magFilter, wrapX and wrapY through
        // ColumnLayout.combineHash with 31, and finally adds borderColor's hash, so equal views
        // hash alike.
        return Integer.hashCode(this.borderColor) + ColumnLayout.combineHash(this.wrapY, ColumnLayout.combineHash(this.wrapX, ColumnLayout.combineHash(this.magFilter, ColumnLayout.combineHash(this.minFilter, (this.transform.hashCode() + (this.image.hashCode() * 31)) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageView(image=");
        sb.append(this.image);
        sb.append(", transform=");
        sb.append(this.transform);
        sb.append(", minFilter=");
        sb.append(this.minFilter);
        sb.append(", magFilter=");
        sb.append(this.magFilter);
        sb.append(", wrapX=");
        sb.append(this.wrapX);
        sb.append(", wrapY=");
        sb.append(this.wrapY);
        sb.append(", borderColor=");
        // Appends borderColor and the closing ')' in one call and returns the finished string.
        return AnimationHelpers.appendIntAndChar(sb, this.borderColor, ')');
    }
}

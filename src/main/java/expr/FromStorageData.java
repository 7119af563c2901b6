/*
 * Value record for an image read from storage: its type, fixed to ImageType.INSTANCE by the
 * constructor, the ImageValue it came from, and the file's size and name. equals compares all four
 * fields in turn, and hashCode folds them in the same order.
 */
package expr;

import animation.AnimationHelpers;
import app.effect.ImageValue;

public final class FromStorageData {
    public final DataType type;
    public final ValueSource location;
    public final long fileSize;
    public final String fileName;

    public FromStorageData(ImageValue currentValue, long fileSize, String fileName) {
        DataType imageType = ImageType.INSTANCE;
        n6.b_2.B(fileName, "fileName");
        this.type = imageType;
        // hashCode calls location.hashCode() directly, so hashing needs a non-null currentValue.
        this.location = currentValue;
        this.fileSize = fileSize;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FromStorageData)) {
            return false;
        }
        FromStorageData fromStorageData = (FromStorageData) other;
        if (!n6.b_2.u(this.type, fromStorageData.type)) {
            return false;
        }
        if (!n6.b_2.u(this.location, fromStorageData.location)) {
            return false;
        }
        if (this.fileSize != fromStorageData.fileSize) {
            return false;
        }
        return n6.b_2.u(this.fileName, fromStorageData.fileName);
    }

    @Override
    public final int hashCode() {
        // Adds fileName's hash to a combination built from type, then location, then fileSize
        // through AnimationHelpers.hashCombineLong.
        return this.fileName.hashCode() + AnimationHelpers.hashCombineLong(this.fileSize, (this.location.hashCode() + (this.type.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FromStorageData(type=");
        builder.append(this.type);
        builder.append(", x=");
        builder.append(this.location);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", fileName=");
        return androidx.activity.g_2.l(builder, this.fileName, ')');
    }
}

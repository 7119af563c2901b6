package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;
import widget.behavior.SavedState;

/**
 * Stands in for the Parcelable creators that the shrinker merged under this shrunk name; the kind
 * picks the class. Kind 6, the one the app names, makes widget.behavior.SavedState.
 */
@SuppressWarnings("rawtypes")
public final class f3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public f3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 6) {
            return new SavedState(source, loader);
        }
        throw new IllegalArgumentException("no creator of kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 6) {
            return new SavedState[size];
        }
        throw new IllegalArgumentException("no creator of kind " + kind);
    }
}

package e3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for androidx.customview.view.AbsSavedState under its shrunk name, and is one: x is the
 * super state read from the parcel (getSuperState).
 */
public abstract class b_2 extends androidx.customview.view.AbsSavedState {
    public final Parcelable x;

    public b_2(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.x = getSuperState();
    }
}

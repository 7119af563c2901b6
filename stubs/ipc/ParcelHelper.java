// Stands in for the parcel helpers of Google Play services (not served by Maven Central).
package ipc;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes the object's binder, or a null binder for no object. */
    public static void writeObject(Parcel parcel, IInterface object) {
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }
}

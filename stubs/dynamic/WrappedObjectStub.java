// Stands in for the binder side of Google Play services' object wrapper (not served by Maven
// Central): turns a binder read from a parcel back into a WrappedObject.
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObjectStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private WrappedObjectStub() {
    }

    /** Null for a null binder; the local object when the binder lives in this process. */
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObject) {
            return (WrappedObject) local;
        }
        return () -> binder;
    }
}

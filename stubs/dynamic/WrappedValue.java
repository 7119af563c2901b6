// Stands in for Google Play services' object wrapper (not served by Maven Central): a value of
// this process handed out as a binder; WrappedObjectStub.asInterface gives it back.
package dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class WrappedValue extends Binder implements WrappedObject {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
        attachInterface(this, WrappedObjectStub.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

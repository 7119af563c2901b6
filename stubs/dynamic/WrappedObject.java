// Stands in for the object wrapper of Google Play services, which Maven Central does not serve:
// an object handed across a binder.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}

/*
 * Binder proxy for the account accessor interface; it adds no calls beyond its descriptor.
 */
package app.connection;

import android.os.IBinder;

public final class AccountAccessorProxy extends ipc.BinderProxy implements IAccountAccessor {
    public AccountAccessorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
    }
}

package app.connection;

import android.os.IInterface;

/**
 * The remote interface through which Google Play services reads the signed-in account; the app
 * only holds its proxy.
 */
public interface IAccountAccessor extends IInterface {
}

/*
 * Runtime exception whose message appends the parcel's current position and data size, for example
 * "Bad header Parcel: pos=12 size=40".
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
    public ParcelException(final String message, final Parcel parcel) {
        super(describe(message, parcel));
    }

    private static String describe(final String message, final Parcel parcel) {
        // Both values are read when the exception is built, so they show where reading or writing
        // had reached at the moment of the failure.
        final int dataPosition = parcel.dataPosition();
        final int dataSize = parcel.dataSize();

        final String builtinString = message + " Parcel: pos=" + dataPosition + " size=" + dataSize;
        return builtinString;
    }
}

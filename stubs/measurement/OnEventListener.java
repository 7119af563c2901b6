package measurement;

import android.os.Bundle;

/** Stands in for the measurement service's event listener (part of the analytics stand-in): one logged event. */
public interface OnEventListener {
    void onEvent(long timestampMillis, Bundle params, String origin, String name);
}

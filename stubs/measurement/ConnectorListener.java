package measurement;

import android.os.Bundle;

/** Stands in for the analytics connector's listener (part of the analytics stand-in): a message of a kind with its data. */
public interface ConnectorListener {
    void onMessageTriggered(int kind, Bundle extras);
}

package tools;

import java.util.HashSet;

/**
 * The callbacks that hear the app's error events beside the message bus (ImageLoadCoroutine hands
 * each of them the ErrorEvent of a LabCode that could not be opened). Starts empty.
 */
public final class Listeners {
    public static final HashSet<functions.Callback> all = new HashSet<>();

    private Listeners() {
    }
}

package runtimeutil;

import java.util.List;

/** Stand-in (stubs/) for Compose runtime helpers under a made-up name: composeRuntimeError and removeRange of the invalidations. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static Void composeRuntimeError(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                + "internal runtime API (" + message + ").");
    }

    /** Removes the invalidations whose location lies in [start, end); an Integer stands for its own location. */
    public static void removeRange(List<Object> invalidations, int start, int end) {
        invalidations.removeIf(item -> item instanceof Integer && (Integer) item >= start && (Integer) item < end);
    }
}

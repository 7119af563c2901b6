package internal;

import java.util.HashMap;

/** Stands in for the in-app billing library's map of response codes by their number. */
public final class ResponseCodeMap extends HashMap {
}

package app.semantics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (stubs/) for Compose's SemanticsConfiguration under a made-up name: the properties of a node, by key. */
public final class SemanticsConfiguration implements SemanticsPropertyReceiver {
    public final Map<SemanticsPropertyKey, Object> props = new LinkedHashMap<>();

    @Override
    public void set(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }
}

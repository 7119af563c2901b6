package expr;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections.EmptyMap (the value of emptyMap()) under a made-up name. */
public final class Builtins {
    public static final Map<Object, Object> map = MapsKt.emptyMap();

    private Builtins() {
    }
}

package app.effects2;

import kotlin.jvm.functions.Function4;

/**
 * Start value of the editor's filterType slot: the renderer of a call at a resolution, which hands
 * its output to the third argument and a failure to the fourth. Nothing renders until one is set.
 */
public final class FilterDefaults {
    public static final Function4<Object, Object, Object, Object, Object> FILTER_TYPE =
            (call, resolution, onResult, onError) -> kotlin.Unit.INSTANCE;

    private FilterDefaults() {
    }
}

/*
 * Holds two observable int states for maximum width and maximum height. Both are created through
 * ComposeRuntime.createState starting at Integer.MAX_VALUE.
 */
package app.lazy;

import app.runtime.ComposeRuntime;
import compose.runtime.internal.MutableIntState;

public final class MaxSizeStates implements r.g_2 {
    public final MutableIntState maxHeight;
    public final MutableIntState maxWidth;

    public MaxSizeStates() {
        Integer valueOf = Integer.valueOf(Integer.MAX_VALUE);
        maxWidth = ComposeRuntime.createState(valueOf);
        maxHeight = ComposeRuntime.createState(valueOf);
    }
}

/*
 * Wraps a LazyListState. The constructor rejects null with Kotlin's parameter check, so state is
 * never null afterwards.
 */
package app.lazy;

import app.animation.LazyListState;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolder {
    public final LazyListState state;

    public StateHolder(LazyListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}

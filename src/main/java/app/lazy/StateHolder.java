package app.lazy;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolder {
    public final LazyItemState state;

    /**
     * A null state throws before the field is set.
     */
    public StateHolder(LazyItemState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}

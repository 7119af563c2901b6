package material;

/**
 * Stand-in (stubs/) for the state of a Compose material drag (a swipeable's offset and last delta) under a
 * made-up name: the offset and the delta, each a MutableState that LambdaDispatcher's drag callback writes.
 */
public final class DragStateHolder {
    public final compose.runtime.internal.b1_2 offsetState;
    public final compose.runtime.internal.b1_2 deltaState;

    public DragStateHolder(compose.runtime.internal.b1_2 offsetState, compose.runtime.internal.b1_2 deltaState) {
        this.offsetState = offsetState;
        this.deltaState = deltaState;
    }
}

package app.flow2;

/** Stand-in (stubs/) for Compose's TextFieldPreparedSelectionState under a made-up name: the x kept across up/down moves, or null. */
public final class SelectionState {
    public Float pending;
}

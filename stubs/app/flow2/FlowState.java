package app.flow2;

/** Stand-in (stubs/) under a made-up name for the state that a layout composable takes beside its modifier and content (its callers only hand it on). */
public interface FlowState {
}

package app.actionhandler;

/**
 * Stand-in (stubs/) under a made-up name for the library holder that PurchaseHandler (kind 1) remembers: its
 * state and flag, as given.
 */
public final class ActionHandler {
    public final app.actionstate.ActionState state;
    public final boolean enabled;

    public ActionHandler(app.actionstate.ActionState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }
}

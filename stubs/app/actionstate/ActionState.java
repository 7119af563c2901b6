package app.actionstate;

/**
 * Stand-in (stubs/): the name that PurchaseHandler (kind 1) gives the state that an ActionHandler is built
 * over; a value of a library's state type that nothing in the tree reads a member of.
 */
public interface ActionState {
}

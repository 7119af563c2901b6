package app.actionscope;

/** Stand-in (stubs/): the name that PurchaseHandler gives the scope it is built with; it is an ActionState. */
public interface ActionScope extends app.actionstate.ActionState {
}

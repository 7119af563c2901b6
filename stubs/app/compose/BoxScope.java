package app.compose;

/** Stand-in (stubs/) for Compose's BoxScope (BoxScopeInstance is INSTANCE); LayoutScope implements it. */
public interface BoxScope {
    LayoutScope INSTANCE = LayoutScope.INSTANCE;

    ui.AbstractModifier align(ui.Modifier modifier, Object alignment);

    /** align with the alignment left to the layout. */
    default ui.AbstractModifier align(ui.Modifier modifier) {
        return ui.ModifierElement.on(modifier, "align");
    }
}

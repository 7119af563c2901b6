package app.compose;

/** Stand-in (stubs/): a Compose layout scope with align(); LayoutScope implements it. */
public interface AlignScope {
    ui.AbstractModifier align(ui.Modifier modifier, Object alignment);
}

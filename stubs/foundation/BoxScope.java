package foundation;

/** Stand-in (stubs/): a name that a file gives a Compose layout scope; app.compose.LayoutScope implements it. */
public interface BoxScope {
    /** align(modifier, alignment): the child at that alignment in the box (app.compose.ColumnScope's). */
    ui.AbstractModifier align(ui.Modifier modifier, Object alignment);
}

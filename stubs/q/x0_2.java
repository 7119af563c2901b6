package q;

/** Stand-in (stubs/) for a Compose layout scope (Row, Column, Box, BoxWithConstraints) under an obfuscated name; app.compose.LayoutScope implements it. */
public interface x0_2 {
    app.compose.LayoutScope a = app.compose.LayoutScope.INSTANCE;

    /** RowScope's Modifier.alignByBaseline(): the element marks the child to align by its first baseline. */
    default ui.AbstractModifier b(ui.Modifier modifier) {
        return ui.ModifierElement.on(modifier, "alignByBaseline");
    }
}

package q;

/** Stand-in (stubs/) for a Compose layout scope (Row, Column, Box, BoxWithConstraints) under an obfuscated name; app.compose.LayoutScope implements it. */
public interface x0_2 {
    app.compose.LayoutScope a = app.compose.LayoutScope.INSTANCE;

    /**
     * RowScope's Modifier.alignByBaseline(), written in LayoutScope: with no default method here, LayoutScope's
     * initialisation does not initialise this interface first (which read a as null while INSTANCE was being made).
     */
    ui.AbstractModifier b(ui.Modifier modifier);
}

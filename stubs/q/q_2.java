package q;

/**
 * Stand-in (stubs/) for a Compose layout scope (Row, Column, Box, BoxWithConstraints) under an obfuscated name;
 * app.compose.LayoutScope implements it. a(modifier, alignment) is BoxScope.align.
 */
public interface q_2 {
    app.compose.LayoutScope a = app.compose.LayoutScope.INSTANCE;

    default ui.AbstractModifier a(ui.Modifier modifier, Object alignment) {
        return app.compose.ColumnScope.INSTANCE.align(modifier, alignment);
    }
}

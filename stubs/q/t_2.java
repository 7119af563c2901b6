package q;

/** Stand-in (stubs/) for a Compose layout scope (Row, Column, Box, BoxWithConstraints) under an obfuscated name; app.compose.LayoutScope implements it. */
public interface t_2 extends layout.ViewEvent {
    app.compose.LayoutScope a = app.compose.LayoutScope.INSTANCE;
}

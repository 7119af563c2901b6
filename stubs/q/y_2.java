package q;

/** Stand-in (stubs/) for a Compose layout scope (Row, Column, Box, BoxWithConstraints) under an obfuscated name; app.compose.LayoutScope implements it. */
public interface y_2 {
    app.compose.LayoutScope a = app.compose.LayoutScope.INSTANCE;
}

package q;

/**
 * Stand-in (stubs/) for a Compose layout scope (Row, Column, Box, BoxWithConstraints) under an obfuscated name;
 * app.compose.LayoutScope implements it. As BoxScope (a, the instance) it has q_2's align, a(modifier, alignment).
 */
public interface r_2 extends q_2 {
    app.compose.LayoutScope a = app.compose.LayoutScope.INSTANCE;
}

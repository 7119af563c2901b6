package q;

/**
 * Stand-in (stubs/) for Compose's BoxWithConstraintsScope under its obfuscated name: a BoxScope (q_2, whose a is
 * the box's align), and c is maxWidth in dp. app.compose.LayoutScope answers both through the scopes it already is.
 */
public interface u_2 extends q_2, app.compose.ConstraintsScope, foundation.BoxScope {
    default float c() {
        return maxWidthDp();
    }
}

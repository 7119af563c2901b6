package q;

/**
 * Stand-in (stubs/) for Compose's BoxWithConstraintsScope under its obfuscated name: a is the box's align, c is
 * maxWidth in dp. app.compose.LayoutScope answers both through the scopes it already is.
 */
public interface u_2 extends app.compose.ConstraintsScope, foundation.BoxScope {
    default ui.AbstractModifier a(ui.Modifier modifier, Object alignment) {
        return align(modifier, alignment);
    }

    default float c() {
        return maxWidthDp();
    }
}

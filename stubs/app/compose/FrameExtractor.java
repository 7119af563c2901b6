package app.compose;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class FrameExtractor extends layout.LayoutPolicies {
    protected FrameExtractor() {
    }
}

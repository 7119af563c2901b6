package app.compose;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class BoxMeasurer extends layout.LayoutPolicies {
    protected BoxMeasurer() {
    }
}

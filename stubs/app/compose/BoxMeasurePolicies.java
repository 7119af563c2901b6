package app.compose;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class BoxMeasurePolicies extends layout.LayoutPolicies {
    protected BoxMeasurePolicies() {
    }
}

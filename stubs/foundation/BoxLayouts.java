package foundation;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class BoxLayouts extends layout.LayoutPolicies {
    protected BoxLayouts() {
    }
}

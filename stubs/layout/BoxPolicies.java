package layout;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class BoxPolicies extends layout.LayoutPolicies {
    protected BoxPolicies() {
    }
}

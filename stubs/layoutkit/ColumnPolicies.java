package layoutkit;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class ColumnPolicies extends layout.LayoutPolicies {
    protected ColumnPolicies() {
    }
}

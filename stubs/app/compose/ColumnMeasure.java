package app.compose;

/** Stand-in (stubs/): the Box/Row/Column measure policies under another holder name; see layout.LayoutPolicies. */
public class ColumnMeasure extends layout.LayoutPolicies {
    protected ColumnMeasure() {
    }
}

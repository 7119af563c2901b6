package app.compose;

/** Stand-in (stubs/) for Compose's RowScopeInstance under another name; see LayoutScope. */
public class RowScopeImpl extends WeightModifier {
    public static final RowScopeImpl INSTANCE = new RowScopeImpl();

    protected RowScopeImpl() {
    }
}

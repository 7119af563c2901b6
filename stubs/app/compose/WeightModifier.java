package app.compose;

/**
 * Stand-in (stubs/) for Compose's RowScopeInstance under this name: the receiver of a row's content
 * (weight, align). LayoutScope extends it, so one scope object passes under every scope name.
 */
public class WeightModifier extends ColumnScope {
    protected WeightModifier() {
    }
}

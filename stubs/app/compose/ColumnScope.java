package app.compose;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose's ColumnScopeInstance under this name: the receiver of a column's content,
 * whose align() puts a child at a horizontal alignment and weight() gives it a share of the height. Every stand-in
 * scope extends it, and it is also the real Column, Row and Box scope (handing on to the library's scope instances),
 * so the Java composables can hand their scope to a Kotlin composable's real scope receiver.
 */
public class ColumnScope extends ui.Modifiers implements androidx.compose.foundation.layout.ColumnScope,
        androidx.compose.foundation.layout.RowScope, androidx.compose.foundation.layout.BoxScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    protected ColumnScope() {
    }

    public AbstractModifier align(Modifier modifier, Object alignment) {
        return ModifierElement.on(modifier, "align", alignment);
    }

    public AbstractModifier weight(Modifier modifier, float weight, boolean fill) {
        return ModifierElement.on(modifier, "weight", weight, fill);
    }

    // ---- the real scopes

    private static final androidx.compose.foundation.layout.RowScopeInstance ROW = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    private static final androidx.compose.foundation.layout.ColumnScopeInstance COLUMN = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    @Override
    public androidx.compose.ui.Modifier weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill) {
        return ROW.weight(modifier, weight, fill);
    }

    @Override
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Vertical alignment) {
        return ROW.align(modifier, alignment);
    }

    @Override
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Horizontal alignment) {
        return COLUMN.align(modifier, alignment);
    }

    @Override
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public androidx.compose.ui.Modifier matchParentSize(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    @Override
    public androidx.compose.ui.Modifier alignBy(androidx.compose.ui.Modifier modifier, androidx.compose.ui.layout.HorizontalAlignmentLine line) {
        return ROW.alignBy(modifier, line);
    }

    @Override
    public androidx.compose.ui.Modifier alignBy(androidx.compose.ui.Modifier modifier, androidx.compose.ui.layout.VerticalAlignmentLine line) {
        return COLUMN.alignBy(modifier, line);
    }

    /** Row's and Column's alignBy(block) share one signature: the row's (a vertical alignment by the block's line). */
    @Override
    public androidx.compose.ui.Modifier alignBy(androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1<? super androidx.compose.ui.layout.Measured, Integer> line) {
        return ROW.alignBy(modifier, line);
    }

    @Override
    public androidx.compose.ui.Modifier alignByBaseline(androidx.compose.ui.Modifier modifier) {
        return ROW.alignByBaseline(modifier);
    }
}

package app.compose;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose's ColumnScopeInstance under this name: the receiver of a column's content,
 * whose align() puts a child at a horizontal alignment and weight() gives it a share of the height.
 */
public class ColumnScope extends ui.Modifiers {
    public static final ColumnScope INSTANCE = new ColumnScope();

    protected ColumnScope() {
    }

    public AbstractModifier align(Modifier modifier, Object alignment) {
        return ModifierElement.on(modifier, "align", alignment);
    }

    public AbstractModifier weight(Modifier modifier, float weight, boolean fill) {
        return ModifierElement.on(modifier, "weight", weight, fill);
    }
}

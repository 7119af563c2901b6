package app.compose;

/**
 * Stand-in (stubs/): the one receiver that the stand-in layouts hand to their content, for Box, Row,
 * Column, Card and BoxWithConstraints alike, so that it passes under every scope name the files
 * cast to. Under constraints it knows the largest width (px) and the density; its height is not bounded.
 */
public final class LayoutScope extends RowScopeImpl implements BoxScope, CardScope, ColumnContentScope, AlignScope,
        ConstraintsScope, BoxWithConstraintsScope, CellScope, ContentScope, ExportScope, CollapsibleSectionScope,
        foundation.BoxScope, foundation.ColumnScope, layoutkit.CardScope, layouts.BoxWithConstraintsScope, q.z, q.x0_2,
        q.r_2, q.q_2, q.y_2, q.t_2, q.w0_2, q.u_2, layout.ViewBounds {
    public static final LayoutScope INSTANCE = new LayoutScope(unit.Constraints.INFINITY, 1f);

    public final int maxWidthPx;
    public final float density;

    public LayoutScope(int maxWidthPx, float density) {
        this.maxWidthPx = maxWidthPx;
        this.density = density;
    }

    /** RowScope's Modifier.alignByBaseline() (q.x0_2): the element marks the child to align by its first baseline. */
    @Override
    public ui.AbstractModifier b(ui.Modifier modifier) {
        return ui.ModifierElement.on(modifier, "alignByBaseline");
    }

    @Override
    public float maxWidth() {
        return maxWidthPx;
    }

    @Override
    public float maxWidthDp() {
        return maxWidthPx / density;
    }

    @Override
    public float maxHeightDp() {
        return unit.Constraints.INFINITY / density;
    }

    @Override
    public float width() {
        return maxWidthDp();
    }

    @Override
    public float height() {
        return maxHeightDp();
    }
}

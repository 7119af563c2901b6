package app.rows;

/**
 * The content of a swipe-to-dismiss row (ListItemRenderer kind 2; kind 3 here): a card holding the row's label
 * (ToggleSectionLambda, emphasised while the row's flag is set). A swipe to the end flips that flag instead of
 * dismissing the row (StateSetterLambda kind 8); the card is raised (elevation 4) while the row is swiped.
 */
public final class RowContentLambda extends na.j_2 implements ma.o_2 {
    public final y.h0_2 dismissState;
    public final String label;
    public final int changed;
    public final e0.b1_2 flagged;
    public final int kind;

    public RowContentLambda(y.h0_2 dismissState, String label, int changed, e0.b1_2 flagged, int kind) {
        super(3);
        this.dismissState = dismissState;
        this.label = label;
        this.changed = changed;
        this.flagged = flagged;
        this.kind = kind;
    }

    @Override
    public final Object B(Object rowScope, Object composer, Object flags) {
        n6.b_2.B(rowScope, "$this$SwipeToDismiss");
        e0.x_2 composer2 = (e0.x_2) composer;
        long surface = ((c0.m_2) composer2.k(c0.n_2.a_3)).u();
        float elevation = this.dismissState.dismissDirection() != null ? 4.0F : 0.0F;
        app.debug.ui.ToggleSectionLambda text = new app.debug.ui.ToggleSectionLambda(this.label, this.changed,
                (compose.runtime.internal.Flag) this.flagged, 0);
        w.v0_2.d(null, null, surface, elevation, text, composer2, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}

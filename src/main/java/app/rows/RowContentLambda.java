package app.rows;

/**
 * The content of a swipe-to-dismiss row (ListItemRenderer kind 2; kind 3 here): a card with the row's label.
 * A swipe to the end flips the row's flag instead of dismissing it (StateSetterLambda kind 8); a flagged row
 * shows its label in the primary colour.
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
        c0.m_2 colors = (c0.m_2) composer2.k(c0.n_2.a_3);
        long textColor = ((Boolean) this.flagged.getValue()).booleanValue() ? colors.q() : colors.s();
        String text = this.label;
        int textChanged = this.changed;
        kotlin.jvm.functions.Function2<Object, Object, Object> content = (c, f) -> {
            app.cymevia.ui.n7_2.b(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, (e0.i_2) c, textChanged, 0, 131066);
            return kotlin.Unit.INSTANCE;
        };
        w.v0_2.d(null, null, colors.u(), 1.0F, content, composer2, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}

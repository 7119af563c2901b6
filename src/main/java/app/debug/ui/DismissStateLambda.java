package app.debug.ui;

/**
 * The background of a swipe-to-dismiss row (ListItemRenderer kind 2; kind 0 here): a box filling the row in
 * the colour of the dismiss state's value, the surface at rest, the primary colour swiped to the end and the
 * error colour swiped to the start.
 */
public final class DismissStateLambda extends na.j_2 implements ma.o_2 {
    public final y.h0_2 dismissState;
    public final int kind;

    public DismissStateLambda(y.h0_2 dismissState, int kind) {
        super(3);
        this.dismissState = dismissState;
        this.kind = kind;
    }

    @Override
    public final Object B(Object rowScope, Object composer, Object changed) {
        n6.b_2.B(rowScope, "$this$SwipeToDismiss");
        c0.m_2 colors = (c0.m_2) ((e0.x_2) composer).k(c0.n_2.a_3);
        material.DismissValue value = (material.DismissValue) this.dismissState.d();
        long color = value == material.DismissValue.DismissedToEnd ? colors.q()
                : value == material.DismissValue.DismissedToStart ? colors.a() : colors.u();
        layout.LayoutPolicies.emit((e0.i_2) composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX, null),
                ui.Modifiers.background(ui.Modifiers.fillMaxSize(ui.ModifierCompanion.INSTANCE), new u0.r_2(color)), null);
        return kotlin.Unit.INSTANCE;
    }
}

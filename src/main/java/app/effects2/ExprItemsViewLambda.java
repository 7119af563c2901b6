package app.effects2;

import layout.LayoutPolicies;

/**
 * The composable lambdas of the expression items' list (app.selector.ExprItemsVerticalView) that capture nothing:
 * the labels of its two modes, kind 2 picking items, kind 3 deleting them. The top bar's mode buttons
 * (SelectorComposables, TopBarComposables) and the cards' action buttons (ItemCardSingletons) show them.
 */
public final class ExprItemsViewLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final ExprItemsViewLambda TWO = new ExprItemsViewLambda(2);
    public static final ExprItemsViewLambda THREE = new ExprItemsViewLambda(3);

    public final int kind;

    public ExprItemsViewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 2:
                LayoutPolicies.leaf((e0.i_2) composer, null, "Use");
                break;
            default:
                LayoutPolicies.leaf((e0.i_2) composer, null, "Delete");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

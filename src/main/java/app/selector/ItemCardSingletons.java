package app.selector;

import app.effects2.ExprItemsViewLambda;
import app.ui2.StyleOptions;
import compose.runtime.internal.ComposableLambda;

/**
 * The composable lambdas of the item card (CardContent2) built once: the labels of its action button in the pick
 * (Complex) and delete (Simple) modes, the same as the list's mode buttons.
 */
public abstract class ItemCardSingletons {
    public static final ComposableLambda COMPLEX_ACTION_CONTENT = StyleOptions.createLambda(-1208445281, ExprItemsViewLambda.TWO, false);
    public static final ComposableLambda SIMPLE_ACTION_CONTENT = StyleOptions.createLambda(-1875211754, ExprItemsViewLambda.THREE, false);
}

/*
 * Holds one ComposableLambda built in the static initializer by StyleOptions.createLambda from
 * ExprItemsViewLambda.THREE and a fixed int.
 */
package app.selector;

import app.effects2.ExprItemsViewLambda;
import app.ui2.StyleOptions;
import composables.ComposableLambda;

public abstract class TopBarComposables {

    public static final ComposableLambda content;

    static {
        ExprItemsViewLambda exprItemsViewLambda = ExprItemsViewLambda.THREE;
        content = StyleOptions.createLambda(-10224313, exprItemsViewLambda, false);
    }
}

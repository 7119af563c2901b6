/*
 * Holds one ComposableLambda built once by StyleOptions.createLambda from ExprItemsViewLambda.TWO.
 */
package app.selector;

import app.effects2.ExprItemsViewLambda;
import app.ui2.StyleOptions;
import composables.ComposableLambda;

public abstract class SelectorComposables {

    public static final ComposableLambda content = StyleOptions.createLambda(-813805180, ExprItemsViewLambda.TWO, false);
}

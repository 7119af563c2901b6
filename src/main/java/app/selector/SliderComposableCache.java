/*
 * Holds a single composable block built once from DebugTestLambda.debugToggleC and shared by all
 * readers.
 */
package app.selector;

import app.debug.ui.DebugTestLambda;
import app.ui2.StyleOptions;
import composables.ComposableBlock;

public abstract class SliderComposableCache {
    public static final ComposableBlock composable = StyleOptions.lambdaInstance(-2140739459, DebugTestLambda.debugToggleC, false);
}

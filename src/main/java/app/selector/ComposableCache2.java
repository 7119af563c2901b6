/*
 * Holds one composable lambda, built once in the static initializer from
 * DebugTestLambda.debugToggleE, so all readers share it.
 */
package app.selector;

import app.debug.ui.DebugTestLambda;
import app.ui2.StyleOptions;
import l0.ComposableLambda;

public abstract class ComposableCache2 {
   public static final ComposableLambda cachedComposable;

   static {
      cachedComposable = StyleOptions.composableLambda(923183239, DebugTestLambda.debugToggleE, false);
   }
}

package app.debug.ui;

import app.actions.EffectScreenLambda;

import app.iap.SingletonLambda;

import app.ui2.StyleOptions;

import composable.ComposableLambda;

/**
 * Holds composable lambdas built once during class initialisation. Every caller shares these same
 * instances instead of creating new ones per composition.
 */
public abstract class ComposableSingletons {
   public static final ComposableLambda testSelectorLambda;
   public static final ComposableLambda topBarLambda;
   public static final ComposableLambda expandLambda;
   public static final ComposableLambda expand2Lambda;
   public static final ComposableLambda twoStateLambda;
   public static final ComposableLambda gradSelectorLambda;
   public static final ComposableLambda gradSelectLambda;
   public static final ComposableLambda numSelectLambda;
   public static final ComposableLambda itemSelect3Lambda;
   public static final ComposableLambda swipeToDismissLambda;
   public static final ComposableLambda startLoadLambda;
   public static final ComposableLambda customEffectLambda;
   public static final ComposableLambda debugTexturesLambda;
   public static final ComposableLambda memSizeLambda;
   public static final ComposableLambda allocateLambda;
   public static final ComposableLambda importLambda;
   public static final ComposableLambda cancelLambda;
   public static final ComposableLambda gradSelectorButtonLambda;

   static {
      // Wraps variant 1 of DebugTestLambda, which picks a demo panel from a string.
      testSelectorLambda = StyleOptions.composableLambda(336584128, DebugTestLambda.debugTestsButton, false);
      topBarLambda = StyleOptions.composableLambda(295774067, SingletonLambda.CONTENT_8, false);
      expandLambda = StyleOptions.composableLambda(1368347887, EffectScreenLambda.Lambda16, false);
      expand2Lambda = StyleOptions.composableLambda(-154113740, EffectScreenLambda.Lambda17, false);
      twoStateLambda = StyleOptions.composableLambda(1954581213, EffectScreenLambda.Lambda18, false);
      gradSelectorLambda = StyleOptions.composableLambda(1944425174, EffectScreenLambda.Lambda15, false);
      gradSelectLambda = StyleOptions.composableLambda(1662195388, EffectScreenLambda.Lambda19, false);
      numSelectLambda = StyleOptions.composableLambda(-842163499, EffectScreenLambda.Lambda20, false);
      itemSelect3Lambda = StyleOptions.composableLambda(141813080, EffectScreenLambda.Lambda21, false);
      swipeToDismissLambda = StyleOptions.composableLambda(2053537935, EffectScreenLambda.Lambda22, false);
      startLoadLambda = StyleOptions.composableLambda(2063308496, EffectScreenLambda.Lambda23, false);
      customEffectLambda = StyleOptions.composableLambda(1001230895, EffectScreenLambda.Lambda24, false);
      debugTexturesLambda = StyleOptions.composableLambda(866008141, EffectScreenLambda.Lambda25, false);
      memSizeLambda = StyleOptions.composableLambda(1665582670, EffectScreenLambda.Lambda26, false);
      allocateLambda = StyleOptions.composableLambda(-1829810097, EffectScreenLambda.Lambda27, false);
      importLambda = StyleOptions.composableLambda(-1030235568, EffectScreenLambda.Lambda28, false);
      cancelLambda = StyleOptions.composableLambda(-230661039, EffectScreenLambda.Lambda29, false);
      // Wraps variant 0 of DebugTestLambda, the "Grad Selector" button label.
      gradSelectorButtonLambda = StyleOptions.composableLambda(568913490, DebugTestLambda.gradSelectorButton, false);
   }
}

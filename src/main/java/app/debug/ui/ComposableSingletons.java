/*
 * Holds eighteen prebuilt composable wrappers, created once when the class is first loaded and
 * then shared by every caller through its static fields. Each wrapper comes from
 * StyleOptions.composableLambda, given a fixed int, a content object and false. The content
 * objects are constant labels from EffectScreenLambda and SingletonLambda, or variant instances of
 * DebugTestLambda. Nothing is reassigned after the static block runs.
 */
package app.debug.ui;

import app.actions.EffectScreenLambda;

import app.iap.SingletonLambda;

import app.ui2.StyleOptions;

import composable.ComposableLambda;

/**
 * Declared abstract with only static members, so it is used through its fields and never
 * instantiated.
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
      // Each call pairs its field with a distinct int and one content object; go by that object,
      // not the field name. For example, expandLambda wraps BUTTONS_LABEL, testSelectorLambda
      // wraps DebugTestLambda variant 1 (whose body switches on a screen-name string), and
      // gradSelectorButtonLambda wraps variant 0, which renders the "Grad Selector" button text.
      testSelectorLambda = StyleOptions.composableLambda(336584128, DebugTestLambda.debugTestsButton, false);
      topBarLambda = StyleOptions.composableLambda(295774067, SingletonLambda.CONTENT_8, false);
      expandLambda = StyleOptions.composableLambda(1368347887, EffectScreenLambda.BUTTONS_LABEL, false);
      expand2Lambda = StyleOptions.composableLambda(-154113740, EffectScreenLambda.ONE_LABEL, false);
      twoStateLambda = StyleOptions.composableLambda(1954581213, EffectScreenLambda.TWO_LABEL, false);
      gradSelectorLambda = StyleOptions.composableLambda(1944425174, EffectScreenLambda.TWO_STATE_CONTAINER_LABEL, false);
      gradSelectLambda = StyleOptions.composableLambda(1662195388, EffectScreenLambda.THREE_LABEL, false);
      numSelectLambda = StyleOptions.composableLambda(-842163499, EffectScreenLambda.SECOND_BUTTONS_LABEL, false);
      itemSelect3Lambda = StyleOptions.composableLambda(141813080, EffectScreenLambda.RND_LABEL, false);
      swipeToDismissLambda = StyleOptions.composableLambda(2053537935, EffectScreenLambda.ZERO_LABEL, false);
      startLoadLambda = StyleOptions.composableLambda(2063308496, EffectScreenLambda.FIFTEEN_LABEL, false);
      customEffectLambda = StyleOptions.composableLambda(1001230895, EffectScreenLambda.TOGGLE_LABEL, false);
      debugTexturesLambda = StyleOptions.composableLambda(866008141, EffectScreenLambda.ITEM_SELECTOR_LABEL, false);
      memSizeLambda = StyleOptions.composableLambda(1665582670, EffectScreenLambda.NUM_SELECTOR_LABEL, false);
      allocateLambda = StyleOptions.composableLambda(-1829810097, EffectScreenLambda.EXPAND_ONE_LABEL, false);
      importLambda = StyleOptions.composableLambda(-1030235568, EffectScreenLambda.EXPAND_TWO_LABEL, false);
      cancelLambda = StyleOptions.composableLambda(-230661039, EffectScreenLambda.SWIPE_TO_DISMISS_LABEL, false);
      gradSelectorButtonLambda = StyleOptions.composableLambda(568913490, DebugTestLambda.gradSelectorButton, false);
   }
}

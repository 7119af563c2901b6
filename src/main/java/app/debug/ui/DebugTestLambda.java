/*
 * Packs sixteen small callbacks into one class: each static instance carries a fixed variant from
 * 0 to 15, and invoke switches on it to decide how its three untyped arguments are cast and what
 * is returned. Variants 0 and 9 to 15 draw button text through buttonLabel, and variant 1 renders
 * a demo panel chosen by a screen-name string. Variants 2 and 3 build parameter records from
 * expression data, variants 4 to 7 check their arguments and return a fixed result, and variant 8
 * is a layout measure step. Callers must pass arguments of the types the chosen variant casts to,
 * or a ClassCastException is thrown.
 */
package app.debug.ui;

import android.content.Context;

import animation.PlacementLambda;

import app.compose.WeightModifier;

import app.effects2.Effect;
import app.effects2.ExportTarget;
import app.effects2.ExprParam;
import app.effects2.ParamWithArgument;
import app.effects2.SaveImageRequest;

import app.imagefx.ui.UiUtilsKt;

import app.cymevia.ui.ListComponents;

import app.ui2.AbstractLogMessage;

import checks.Intrinsics;

import collections.EmptyList;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;

import kotlin.Unit;

import expr.ExprEvaluator;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.Value;

import functions.Evaluator;
import functions.ResolutionContentFn;

import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;

import material.TextComponent;

import unit.Constraints;

import java.util.List;

public final class DebugTestLambda extends AbstractLogMessage implements ResolutionContentFn {
   // selects which lambda body this instance runs
   public final int variant;
   /**
    * Field names do not decide behaviour; only the variant number does, as traced in invoke and
    * buttonLabel. For example, memSizeTestButton (2) builds a ParamWithArgument, and debugToggleA
    * to debugToggleF (10 to 15) draw the labels "Mem Size test" through "Test".
    */
   public static final DebugTestLambda gradSelectorButton = new DebugTestLambda(0);
   public static final DebugTestLambda debugTestsButton = new DebugTestLambda(1);
   public static final DebugTestLambda memSizeTestButton = new DebugTestLambda(2);
   public static final DebugTestLambda allocateTexturesButton = new DebugTestLambda(3);
   public static final DebugTestLambda importButton = new DebugTestLambda(4);
   public static final DebugTestLambda cancelButton = new DebugTestLambda(5);
   public static final DebugTestLambda startLoadTestButton = new DebugTestLambda(6);
   public static final DebugTestLambda defaultTestButton = new DebugTestLambda(7);
   public static final DebugTestLambda selectorContent = new DebugTestLambda(8);
   public static final DebugTestLambda preview = new DebugTestLambda(9);
   public static final DebugTestLambda debugToggleA = new DebugTestLambda(10);
   public static final DebugTestLambda debugToggleB = new DebugTestLambda(11);
   public static final DebugTestLambda debugToggleC = new DebugTestLambda(12);
   public static final DebugTestLambda debugToggleD = new DebugTestLambda(13);
   public static final DebugTestLambda debugToggleE = new DebugTestLambda(14);
   public static final DebugTestLambda debugToggleF = new DebugTestLambda(15);

   /**
    * Any int is accepted; a variant outside 0 to 15 falls to the default branches and draws the
    * "Test" label through invoke and buttonLabel.
    */
   public DebugTestLambda(int variant) {
      super(3);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Each case returns directly, so no case falls through into the next.
      switch (this.variant) {
         case 0:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         case 1:
            String it = (String)p1;
            Composer $composer = (Composer)p2;
            int $changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter(it, "it");
            // When the bits masked by 14 are all zero, nothing is known about the string yet, so
            // the composer is asked: 4 is merged in if it changed, 2 if not.
            if (($changed & 14) == 0) {
               $changed |= (((Composer2)$composer).changed(it) ? 4 : 2);
            }

            // Worked: $changed 18 masks to 18 & 91 = 18, so when isSkipping() is also true the
            // whole body is skipped through skipToGroupEnd. $changed 20 (string changed) masks to
            // 16, and the body runs again.
            if (($changed & 91) != 18 || !((Composer2)$composer).isSkipping()) {
               // Every branch, default included, opens exactly one replaceable group with its own
               // key, and the single end(false) after the switch closes it; a new branch needs the
               // same pairing.
               switch (it) {
                  case "GRADSELECTOR":
                     ((Composer2)$composer).startReplaceableGroup(-1221475753);
                     UiUtilsKt.ParameterValuePanel(((Composer2)$composer), 0);
                     break;
                  case "TWOSTATECONTAINER":
                     ((Composer2)$composer).startReplaceableGroup(-1221476410);
                     UiUtilsKt.CounterDemo(((Composer2)$composer), 0);
                     break;
                  case "EXPAND":
                     ((Composer2)$composer).startReplaceableGroup(-1221476256);
                     UiUtilsKt.ToggleOptionsPanel(((Composer2)$composer), 0);
                     break;
                  case "EXPAND2":
                     ((Composer2)$composer).startReplaceableGroup(-1221476212);
                     UiUtilsKt.CountChips(((Composer2)$composer), 0);
                     break;
                  case "SWIPETODISMISS":
                     ((Composer2)$composer).startReplaceableGroup(-1221476160);
                     UiUtilsKt.VerbsDemo(((Composer2)$composer), 0);
                     break;
                  case "NUMSELECT":
                     ((Composer2)$composer).startReplaceableGroup(-1221476302);
                     UiUtilsKt.AdjustmentSliders(((Composer2)$composer), 0);
                     break;
                  case "ITEMSELECT3":
                     ((Composer2)$composer).startReplaceableGroup(-1221476353);
                     UiUtilsKt.ChipRowPanel(((Composer2)$composer), 0);
                     break;
                  // An unknown screen name shows an "Error!" text instead of throwing.
                  default:
                     ((Composer2)$composer).startReplaceableGroup(-1221475706);
                     ListComponents.Text("Error!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
               }

               ((Composer2)$composer).end(false);
            } else {
               ((Composer2)$composer).skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 2:
            // Pairs the parameter with the argument that ExprEvaluator.argumentFor finds for the
            // parameter's name, given the call and the parameter list.
            FunCall expr = (FunCall)p1;
            List parameters = (List)p2;
            FilterConfig param = (FilterConfig)p3;
            Intrinsics.checkNotNullParameter(expr, "expr");
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            Intrinsics.checkNotNullParameter(param, "param");
            return new ParamWithArgument(ExprEvaluator.argumentFor(expr, parameters, param.name), param);
         case 3:
            ExprNode node = (ExprNode)p1;
            FilterConfig nodeParam = (FilterConfig)p2;
            ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter(node, "node");
            Intrinsics.checkNotNullParameter(nodeParam, "param");
            return new ExprParam(node, nodeParam);
         case 4:
            // Variants 4 and 5 behave the same: ignorePreviewArgs only checks its three arguments,
            // and Unit is returned.
            ignorePreviewArgs((Context)p1, (SaveImageRequest)p2, (ExportTarget)p3);
            return Unit.INSTANCE;
         case 5:
            ignorePreviewArgs((Context)p1, (SaveImageRequest)p2, (ExportTarget)p3);
            return Unit.INSTANCE;
         case 6:
            ExprNode ignoredNode = (ExprNode)p1;
            ((Number)p2).intValue();
            ((Boolean)p3).booleanValue();
            Intrinsics.checkNotNullParameter(ignoredNode, "<anonymous parameter 0>");
            return new Value(Integer.valueOf(0), null, 0, null, 14);
         case 7:
            Effect effect = (Effect)p1;
            String name = (String)p2;
            Evaluator callback = (Evaluator)p3;
            // Accepts an effect, a name and an Evaluator callback without calling the callback,
            // and returns Unit.
            Intrinsics.checkNotNullParameter(effect, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
            Intrinsics.checkNotNullParameter(callback, "<anonymous parameter 2>");
            return Unit.INSTANCE;
         case 8:
            MeasureScope measureScope = (MeasureScope)p1;
            Measurable measurable = (Measurable)p2;
            // The incoming Constraints is unwrapped to its packed long before measuring.
            long constraints = ((Constraints)p3).value;
            Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
            Intrinsics.checkNotNullParameter(measurable, "measurable");
            // The single child is measured with the incoming constraints unchanged, and the layout
            // takes exactly its size: a 120 × 48 placeable yields a 120 × 48 layout with no
            // alignment lines (EmptyList). PlacementLambda with 9 places it.
            Placeable placeable = measurable.measure(constraints);
            int width = placeable.measuredWidth;
            int height = placeable.measuredHeight;
            return measureScope.layout(width, height, EmptyList.INSTANCE, new PlacementLambda(placeable, 9));
         case 9:
            // Variants 9 to 14 and the default differ only inside buttonLabel, which switches on
            // the same field.
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         case 10:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         case 11:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         case 12:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         case 13:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         case 14:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
         default:
            buttonLabel((WeightModifier)p1, (Composer)p2, ((Number)p3).intValue());
            return Unit.INSTANCE;
      }
   }

   /**
    * Used by variants 4 and 5. Case 4 and default share one body, so every variant just runs the
    * three not-null parameter checks on context, request and target and returns.
    */
   public final void ignorePreviewArgs(Context context, SaveImageRequest request, ExportTarget target) {
      switch (this.variant) {
         case 4:
         default:
            Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(request, "<anonymous parameter 1>");
            Intrinsics.checkNotNullParameter(target, "<anonymous parameter 2>");
      }
   }

   // draws the text shown inside one of the debug screen's buttons
   public final void buttonLabel(WeightModifier scope, Composer composer, int changed) {
      // Maps variant to text: 0 "Grad Selector", 9 "Debug textures", 10 "Mem Size test", 11
      // "Allocate textures", 12 "import", 13 "Cancel", 14 "Start Load Test!", anything else
      // "Test". Each case skips only when (changed & 81) == 16 and the composer is skipping:
      // changed 16 gives 16, but changed 17 gives 17 and always redraws.
      switch (this.variant) {
         case 0:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("Grad Selector", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 9:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("Debug textures", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 10:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("Mem Size test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 11:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("Allocate textures", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 12:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 13:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            // Only this variant draws through TextComponent.Text; the others use
            // ListComponents.Text with the same arguments.
            TextComponent.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 14:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("Start Load Test!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         // Reached through invoke by variant 15 and by any variant outside 0 to 15.
         default:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 skippable = (Composer2)composer;
               if (skippable.isSkipping()) {
                  skippable.skipToGroupEnd();
                  return;
               }
            }

            ListComponents.Text("Test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
      }
   }
}

/*
 * Composable body for a ContentAndTextBox scope: it draws a centered 32 by 32 box with a
 * rectangular border of width 2 in the theme content color, filled with the given background
 * color. When expandable is set it also emits a layout node at the center end, padded by 4, that
 * paints the ic_triangle_right_8dp drawable described as "expand". Change flags are updated and
 * checked first, so an unchanged call can skip straight to the group end.
 */
package app.expr.ui;

import alignment.AlignmentConstants;
import layout.LayoutKt;
import ui.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import animation.AnimationHelpers;
import app.compose.AlignScope;
import app.compose.Boxes;
import app.compose.SizeModifiers;
import app.effects2.DefaultShape;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import checks.Intrinsics;
import com.bravotec.cymevia.R;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import kotlin.Unit;
import billing.BillingDialogs;
import functions.ResolutionContentFn;
import geometry.Density;
import geometry.LayoutDirection;
import lambdas.ComposableLambda;
import material.ColorScheme;
import material.ComposeNodeFactory;
import material.ThemeLocals2;
import measure.MeasurePolicy;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import nodes.LayoutComponents;
import nodes.LayoutNodeFactory;
import painting.PixelSource;
import updaters.ComposeRuntime;

public final class ExpandableContent extends AbstractLogMessage implements ResolutionContentFn {
   public final long backgroundColor;
   public final boolean expandable;

   public ExpandableContent(boolean expandable, long backgroundColor) {
      super(3);
      this.backgroundColor = backgroundColor;
      this.expandable = expandable;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      AlignScope scope = (AlignScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$ContentAndTextBox");
      // record whether the scope changed, then skip if nothing relevant did
      if ((changed & 14) == 0) {
         Composer2 changeTracker = (Composer2)composer;
         // Only done when bits 1 to 3 are all clear, meaning the caller left the scope's state
         // unknown; 4 then marks it changed and 2 unchanged.
         if (changeTracker.changed(scope)) {
            changed |= 4;
         } else {
            changed |= 2;
         }
      }

      // Mask 91 keeps bits 0, 1, 3, 4 and 6, and a skip needs exactly 18 (bits 1 and 4 set) plus a
      // skipping composer: changed 2 | 16 = 18 can skip, while 4 | 16 = 20 masks to 16 and
      // recomposes.
      if ((changed & 91) == 18) {
         Composer2 skipper = (Composer2)composer;
         if (skipper.getSkipping()) {
            skipper.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      Modifier aligned = scope.align(ModifierCompanion.INSTANCE, AlignmentConstants.CENTER);
      float size = 32;
      // The modifier chain runs center alignment, then width and height of 32, then the border,
      // then the background.
      Modifier sized = SizeModifiers.height(SizeModifiers.width(aligned, size), size);
      CompositionLocal colorsLocal = ThemeLocals2.LocalColors;
      Composer2 composerImpl = (Composer2)composer;
      // The border takes the content color read from LocalColors; the image call further down
      // reads the same local again.
      long borderColor = ((ColorScheme)composerImpl.consume(colorsLocal)).getContentColor();
      Boxes.box(BillingDialogs.background(ParameterSets.border(sized, 2, borderColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), this.backgroundColor), composer, 0);
      if (this.expandable) {
         Modifier iconModifier = scope.align(UiUtilsKt.padding(ModifierCompanion.INSTANCE, 4), AlignmentConstants.CENTER_END);
         composerImpl.startReplaceableGroup(733328855);
         // The icon's box uses a top-start measure policy obtained through the composer, while the
         // 4 padding and center-end alignment sit on iconModifier.
         MeasurePolicy measurePolicy = Boxes.rememberMeasurePolicy(AlignmentConstants.TOP_START, false, composer);
         composerImpl.startReplaceableGroup(-1323940314);
         Density density = (Density)composerImpl.consume(CompositionLocalsKt.LocalDensity);
         LayoutDirection layoutDirection = (LayoutDirection)composerImpl.consume(CompositionLocalsKt.LocalLayoutDirection);
         ViewConfiguration viewConfiguration = (ViewConfiguration)composerImpl.consume(CompositionLocalsKt.LocalViewConfiguration);
         LayoutComponents.Companion.getClass();
         ComposeNodeFactory nodeFactory = LayoutNodeFactory.constructor;
         ComposableLambda materializer = LayoutKt.materializerOf(iconModifier);
         // The node path only runs when the composer's applier is an ApplierImpl; otherwise
         // invalidApplier is called and nothing below runs.
         if (!(composerImpl.applier instanceof ApplierImpl)) {
            ComposeRuntime.invalidApplier();
            throw null;
         } else {
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            // While inserting, a new node is built from LayoutNodeFactory.constructor; on
            // recomposition the existing node is reused. The setProperty calls that follow act on
            // whichever node is current, so they must stay after this branch.
            if (inserting) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            composerImpl.reusing = false;
            ComposeRuntime.setProperty(composer, measurePolicy, LayoutNodeFactory.setMeasurePolicy);
            ComposeRuntime.setProperty(composer, density, LayoutNodeFactory.setDensity);
            ComposeRuntime.setProperty(composer, layoutDirection, LayoutNodeFactory.setLayoutDirection);
            AnimationHelpers.applyEffect(0, materializer, AnimationHelpers.createLayoutGuard(composer, viewConfiguration, LayoutNodeFactory.setViewConfiguration, composerImpl, composer), composer, composerImpl, 2058660585);
            PixelSource painter = DefaultShape.loadPainter(R.drawable.ic_triangle_right_8dp, composer);
            int blendMode = u0.s_2.b;
            // The image is given the description "expand" and a value derived from the theme
            // content color.
            ParameterSets.image(painter, "expand", null, null, null, 0.0F, b0.z.i(((ColorScheme)composerImpl.consume(colorsLocal)).getContentColor(), 5), composer, 56, 60);
            AnimationHelpers.recordFlags(composerImpl, false, true, false, false);
            return Unit.INSTANCE;
         }
      } else {
         // Without expandable, only the bordered square box is emitted.
         return Unit.INSTANCE;
      }
   }
}

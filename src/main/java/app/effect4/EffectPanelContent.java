/*
 * Composable body that lays out two rounded, tinted rows of effect group buttons. When the change
 * mask shows no change and the composer is skipping, it skips everything. Otherwise the first row,
 * tinted with the scheme's primary tone, holds primaryItem between ChartUtils.startControls and
 * endControls. A CenteredColumn with an 8-wide modifier follows. The second row, tinted with the
 * secondary tone, holds firstItem, secondItem and thirdItem, then secondRowControls. Each row is
 * built the same way: open groups, create or reuse a layout node, set its measure policy, density,
 * layout direction and view configuration, emit content, then close the groups.
 */
package app.effect4;

import androidx.compose.ui.platform.j2_2;

import alignment.AlignmentConstants;
import app.colorpicker.ChartUtils;
import app.compose.Arrangements;
import app.compose.BoxMeasure;
import app.compose.HorizontalArrangement;
import app.compose.SizeModifiers;
import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import billing.BillingDialogs;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.ProvidedValue;
import composition.ComposeRuntime;
import kotlin.Unit;
import functions.SuspendFunction2;
import graphics.ColorStore;
import helpers.SharedHelpers;
import lambdas.ComposableLambda;
import layout.MeasurePolicy;
import node.LayoutComponents;
import node.LayoutNodeFactory;
import shapes.RoundedShapes;
import theme.ColorScheme;
import theme.ComposeNodeFactory;
import theme.ThemeLocals2;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import unit.Density;
import unit.LayoutDirection;
import app.cymevia.ui.NodeSetter;

public final class EffectPanelContent extends AbstractLogMessage implements SuspendFunction2 {
   public final EditorViewModel action;
   public final EffectGroup primaryItem;
   public final boolean instanceId;
   public final String subtitle;
   public final int disabled;
   public final EffectGroup firstItem;
   public final EffectGroup secondItem;
   public final EffectGroup thirdItem;

   public EffectPanelContent(
      EditorViewModel action, EffectGroup primaryItem, boolean instanceId, String subtitle, int disabled, EffectGroup firstItem, EffectGroup secondItem, EffectGroup thirdItem
   ) {
      // Passes 2, matching the two arguments invoke takes.
      super(2);
      this.action = action;
      this.primaryItem = primaryItem;
      this.instanceId = instanceId;
      this.subtitle = subtitle;
      this.disabled = disabled;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Composer2 skippingComposer;
      // nothing changed and the composer may skip this group
      if ((((Number)changedArg).intValue() & 11) == 2 && (skippingComposer = (Composer2)composer).isSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         // The same 4.0 padding is applied outside the background and again inside it, so row
         // content sits 4 + 4 = 8 units in from the modifier's outer edge.
         float padding = 4.0F;
         Modifier paddedModifier = UiUtilsKt.paddingAll(modifier, padding);
         float cornerRadius = 24.0F;
         Modifier clippedModifier = androidx.compose.ui.draw.a_2.b(paddedModifier, RoundedShapes.rounded(cornerRadius));
         CompositionLocal colorSchemeLocal = ThemeLocals2.localColors;
         Composer2 composerImpl = (Composer2)composer;
         // The tint is the current scheme's primary tone passed through ColorStore.withAlpha with
         // 0.175. It is read from the colour scheme composition local at the moment this row is
         // built.
         Modifier firstRowModifier = UiUtilsKt.paddingAll(
            BillingDialogs.withBackground(
               clippedModifier, ColorStore.withAlpha(((ColorScheme)composerImpl.consume(colorSchemeLocal)).primaryTone(), 0.175F, 0.0F, 0.0F, 0.0F, 14)
            ),
            padding
         );
         EffectGroup primary = this.primaryItem;
         boolean instanceFlag = this.instanceId;
         String subtitleText = this.subtitle;

         // first row: the primary group between the leading and trailing controls
         composerImpl.startGroup(693286680);
         HorizontalArrangement arrangement = Arrangements.start;
         VerticalAlignment verticalAlignment = AlignmentConstants.rowAlignment;
         // A start arrangement with the row alignment; the same two values also build the second
         // row's measure policy.
         MeasurePolicy firstMeasurePolicy = BoxMeasure.measurePolicy(arrangement, verticalAlignment, composer);
         composerImpl.startGroup(-1323940314);
         CompositionLocal densityLocal = androidx.compose.ui.platform.g1_2.e;
         Density firstDensity = (Density)composerImpl.consume(densityLocal);
         CompositionLocal layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
         LayoutDirection firstLayoutDirection = (LayoutDirection)composerImpl.consume(layoutDirectionLocal);
         CompositionLocal viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
         j2_2 firstViewConfiguration = (j2_2)composerImpl.consume(viewConfigurationLocal);
         LayoutComponents.INSTANCE.getClass();
         ComposeNodeFactory nodeFactory = LayoutNodeFactory.factory;
         ComposableLambda firstContent = androidx.compose.ui.layout.a_2.k(firstRowModifier);
         // The applier check is computed once and reused for the second row. If the applier is not
         // an ApplierImpl, throwInvalidApplier runs and the throw after it ends the method in any
         // case.
         boolean hasApplier = composerImpl.applier instanceof ApplierImpl;
         if (!hasApplier) {
            ComposeRuntime.throwInvalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         // While inserting, a fresh node is built from the shared factory; otherwise the node
         // already at this position is used.
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         composerImpl.reusing = false;
         NodeSetter setMeasurePolicy = LayoutNodeFactory.setMeasurePolicy;
         // Node values are set in a fixed order: measure policy, density, then layout direction.
         // The view configuration setter is handed to updateAndWrap instead of being set directly.
         ComposeRuntime.setValue(composer, firstMeasurePolicy, setMeasurePolicy);
         NodeSetter setDensity = LayoutNodeFactory.setDensity;
         ComposeRuntime.setValue(composer, firstDensity, setDensity);
         NodeSetter setLayoutDirection = LayoutNodeFactory.setLayoutDirection;
         ComposeRuntime.setValue(composer, firstLayoutDirection, setLayoutDirection);
         NodeSetter setViewConfiguration = LayoutNodeFactory.setViewConfiguration;
         SharedHelpers.invokeContent(
            0, firstContent, SharedHelpers.updateAndWrap(composer, firstViewConfiguration, setViewConfiguration, composerImpl, composer), composer, composerImpl, 2058660585
         );
         EditorViewModel viewModel = this.action;
         // startControls, the primary button and endControls share viewModel, so the single
         // primary button sits between the two control calls in this row.
         ChartUtils.startControls(viewModel, composer, 8);
         // Computed once from disabled and reused for all four buttons. The value is disabled
         // shifted right 3, masked with 112, then ORed with 4104. For example, disabled 0 gives
         // 4104, and disabled 0x380 gives 0x70 | 4104 = 4216.
         int itemFlags = this.disabled >> 3 & 112 | 4104;
         ChartUtils.effectGroupButton(primary, instanceFlag, subtitleText, viewModel, null, 0.0F, composer, itemFlags, 48);
         ChartUtils.endControls(viewModel, composer, 8);
         // Four end calls close the first row. The second row repeats the same sequence, so a
         // group added to either row needs its own matching end.
         composerImpl.end(false);
         composerImpl.end(true);
         composerImpl.end(false);
         composerImpl.end(false);
         // Placed after the first row closes and before the second row opens; its modifier is the
         // bare companion given a width of 8.
         UiUtilsKt.CenteredColumn(SizeModifiers.width(modifier, 8), composer, 6);

         // second row: the three remaining groups followed by the second row controls
         Modifier secondRowModifier = UiUtilsKt.paddingAll(
            BillingDialogs.withBackground(
               androidx.compose.ui.draw.a_2.b(UiUtilsKt.paddingAll(modifier, padding), RoundedShapes.rounded(cornerRadius)),
               ColorStore.withAlpha(((ColorScheme)composerImpl.consume(colorSchemeLocal)).secondaryTone(), 0.175F, 0.0F, 0.0F, 0.0F, 14)
            ),
            padding
         );
         EffectGroup first = this.firstItem;
         // instanceId, subtitle and action are read again into fresh locals. Since the fields are
         // final, these match the values the first row used.
         boolean secondInstanceFlag = this.instanceId;
         String secondSubtitle = this.subtitle;
         EditorViewModel secondViewModel = this.action;
         EffectGroup second = this.secondItem;
         EffectGroup third = this.thirdItem;
         composerImpl.startGroup(693286680);
         MeasurePolicy secondMeasurePolicy = BoxMeasure.measurePolicy(arrangement, verticalAlignment, composer);
         composerImpl.startGroup(-1323940314);
         Density secondDensity = (Density)composerImpl.consume(densityLocal);
         LayoutDirection secondLayoutDirection = (LayoutDirection)composerImpl.consume(layoutDirectionLocal);
         j2_2 secondViewConfiguration = (j2_2)composerImpl.consume(viewConfigurationLocal);
         ComposableLambda secondContent = androidx.compose.ui.layout.a_2.k(secondRowModifier);
         // Relies on hasApplier from the first row; the applier is not checked again.
         if (!hasApplier) {
            ComposeRuntime.throwInvalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         composerImpl.reusing = false;
         ComposeRuntime.setValue(composer, secondMeasurePolicy, setMeasurePolicy);
         ComposeRuntime.setValue(composer, secondDensity, setDensity);
         ComposeRuntime.setValue(composer, secondLayoutDirection, setLayoutDirection);
         ComposeRuntime.setValue(composer, secondViewConfiguration, setViewConfiguration);
         // Unlike the first row, reusing is re-enabled here, the view configuration is set
         // directly, and invokeContent receives a ProvidedValue wrapping the composer.
         composerImpl.enableReusing();
         SharedHelpers.invokeContent(0, secondContent, new ProvidedValue(composer), composer, composerImpl, 2058660585);
         // The three buttons reuse itemFlags and appear in the order firstItem, secondItem,
         // thirdItem, before the second row controls.
         ChartUtils.effectGroupButton(first, secondInstanceFlag, secondSubtitle, secondViewModel, null, 0.0F, composer, itemFlags, 48);
         ChartUtils.effectGroupButton(second, secondInstanceFlag, secondSubtitle, secondViewModel, null, 0.0F, composer, itemFlags, 48);
         ChartUtils.effectGroupButton(third, secondInstanceFlag, secondSubtitle, secondViewModel, null, 0.0F, composer, itemFlags, 48);
         ChartUtils.secondRowControls(secondViewModel, composer, 8);
         composerImpl.end(false);
         composerImpl.end(true);
         composerImpl.end(false);
         composerImpl.end(false);
      }

      return Unit.INSTANCE;
   }
}

/*
 * Composes one row of a parameter list inside a column scope: a horizontally aligned row layout
 * node holds a full-width CenteredColumn with DrawSelectionMarkersLambda attached for its markers,
 * followed by a text label for the parameter. The seven values captured by the constructor feed
 * all of it: cellColor and the theme colour give the marker colour, cellAlpha gives the column
 * height, paramIndex and paramCount set the marker layout, and effectParam, isSelected and
 * labelSuffix build the label.
 */
package app.debug.ui;

import alignment.AlignmentConstants;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;

import animation.AnimationHelpers;

import app.compose.Arrangements;
import app.compose.BoxMeasure;
import app.compose.ColumnContentScope;
import app.compose.LabelModifier;
import app.compose.SizeModifiers;

import app.imagefx.ui.UiUtilsKt;

import app.ui2.AbstractLogMessage;

import checks.Intrinsics;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocalKey;

import compose.util.ComposeRuntime;

import composable.ComposableLambda;

import kotlin.Unit;

import expr.FilterConfig;
import expr.TypeRegistry;

import functions.ResolutionContentFn;

import graphics.ColorStore;

import layout.MeasurePolicy;

import material.ColorScheme;
import material.ComposeNodeFactory;
import material.TextComponent;
import material.ThemeLocals2;

import modifier.Modifier;
import modifier.ModifierCompanion;

import node.LayoutComponents;
import node.LayoutNodeFactory;

import text.FontWeights;

import unit.Density;
import unit.LayoutDirection;

public final class CustomEffectCellLambda extends AbstractLogMessage implements ResolutionContentFn {
   public final long cellColor;
   public final float cellAlpha;
   public final ParamOfExprWithDepth effectParam;
   public final boolean isSelected;
   public final int paramIndex;
   public final int paramCount;
   public final String labelSuffix;

   public CustomEffectCellLambda(long cellColor, float cellAlpha, ParamOfExprWithDepth effectParam, boolean isSelected, int paramIndex, int paramCount, String labelSuffix) {
      super(3);
      this.cellColor = cellColor;
      this.cellAlpha = cellAlpha;
      this.effectParam = effectParam;
      this.isSelected = isSelected;
      this.paramIndex = paramIndex;
      this.paramCount = paramCount;
      this.labelSuffix = labelSuffix;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ColumnContentScope scope = (ColumnContentScope)p1;
      Composer $composer = (Composer)p2;
      int $changed = ((Number)p3).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$CustomEffectCell");
      // If the scope's change bits (mask 14) are empty, the composer is asked, and 4 (changed) or
      // 2 (unchanged) is merged in.
      if (($changed & 14) == 0) {
         $changed |= (((Composer2)$composer).changed(scope) ? 4 : 2);
      }

      // The body is skipped only when masking with 91 leaves 18, which means the scope was
      // reported unchanged, and the composer is skipping; otherwise the row is emitted again.
      if (($changed & 91) != 18 || !((Composer2)$composer).isSkipping()) {
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier rowModifier = scope.align(companion, AlignmentConstants.horizontalAlign);
         ParamOfExprWithDepth param = effectParam;
         int index = paramIndex;
         int count = paramCount;
         Composer2 composer = (Composer2)$composer;
         composer.startReplaceableGroup(693286680);
         // The measure policy uses the default row arrangement and the vertical alignment, and is
         // computed before the node so it can be pushed into it below.
         MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(Arrangements.defaultRow, AlignmentConstants.verticalAlign, composer);
         composer.startReplaceableGroup(-1323940314);
         Density density = (Density)composer.consume(g1_2.e);
         LayoutDirection layoutDirection = (LayoutDirection)composer.consume(g1_2.k);
         j2_2 viewConfiguration = (j2_2)composer.consume(g1_2.p);
         LayoutComponents.Companion.getClass();
         ComposeNodeFactory factory = LayoutNodeFactory.constructor;
         ComposableLambda content = androidx.compose.ui.layout.a_2.k(rowModifier);
         // Nodes are emitted only into an ApplierImpl; any other applier ends in invalidApplier,
         // and if that returns, throw null raises a NullPointerException.
         if (!(composer.applier instanceof ApplierImpl)) {
            ComposeRuntime.invalidApplier();
            throw null;
         } else {
            composer.startReusableNode();
            // While inserting, a new node is created from LayoutNodeFactory.constructor; on
            // recomposition the existing node is reused, and the updateNode calls below then set
            // its policy, density and layout direction.
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            composer.reusing = false;
            ComposeRuntime.updateNode(composer, measurePolicy, LayoutNodeFactory.setMeasurePolicy);
            ComposeRuntime.updateNode(composer, density, LayoutNodeFactory.setDensity);
            ComposeRuntime.updateNode(composer, layoutDirection, LayoutNodeFactory.setLayoutDirection);
            AnimationHelpers.applyEffectNoComposer(0, content, AnimationHelpers.createLayoutGuardNoLeak(composer, viewConfiguration, LayoutNodeFactory.setViewConfiguration, composer), composer, 2058660585);
            CompositionLocalKey colorSchemeLocal = ThemeLocals2.localColorScheme;
            // faded content colour laid over the cell colour, used for the marker lines
            long lineColor = androidx.compose.ui.graphics.a_2.l(ColorStore.copy(((ColorScheme)composer.consume(colorSchemeLocal)).contentColor(), 0.25F, 0.0F, 0.0F, 0.0F, 14), cellColor);
            // cellAlpha is used as the column height. Note the argument order: paramIndex becomes
            // the marker lambda's markerCount and paramCount becomes its markerSpacing.
            UiUtilsKt.CenteredColumn(androidx.compose.ui.draw.a_2.d(SizeModifiers.withHeight(SizeModifiers.fillWidth(companion), cellAlpha), new DrawSelectionMarkersLambda(index, param, lineColor, count)), composer, 0);
            composer.startReplaceableGroup(1157296644);
            boolean selected = isSelected;
            // The non-short-circuit | makes all three changed() calls run on every pass, so each
            // input is compared every time, even when an earlier one already changed.
            boolean paramChanged = composer.changed(param) | composer.changed(selected) | composer.changed(labelSuffix);
            Object label = composer.rememberedValue();
            // The label is rebuilt only when param, isSelected or labelSuffix reports a change or
            // nothing has been remembered yet.
            if (paramChanged || label == androidx.compose.ui.platform.n0_2.K) {
               // Worked: a numeric-like parameter named Radius that is not selected gets a label
               // starting "Radius (" and continued with labelSuffix and ')'. When it is selected,
               // or its type is not numeric-like, the label is just Radius.
               boolean numeric = TypeRegistry.isNumericLike(param.param.type);
               FilterConfig config = param.param;
               label = numeric && !selected ? androidx.activity.g_2.l(new StringBuilder().append(config.name).append(" ("), labelSuffix, ')') : config.name;
               composer.updateRememberedValue(label);
            }

            // Closes the group opened with key 1157296644 around the remembered label.
            composer.end(false);
            // The label uses the full content colour, not the faded marker colour, with the
            // emphasized weight when selected and the regular weight otherwise.
            TextComponent.Text((String)label, new LabelModifier(), ((ColorScheme)composer.consume(colorSchemeLocal)).contentColor(), 0L, null, selected ? FontWeights.emphasized : FontWeights.regular, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120792);
            AnimationHelpers.recordFlags(composer, false, true, false, false);
            return Unit.INSTANCE;
         }
      } else {
         ((Composer2)$composer).skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}

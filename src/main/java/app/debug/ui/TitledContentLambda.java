/*
 * Draws a title above some content, in one of two ways set by the constructor that was used. The
 * (String, int, Function2) constructor sets variant 0. Its invoke emits a column layout node by
 * hand and draws the title text followed by the content inside it. The (String, Function2, int)
 * constructor sets variant 1, which hands the whole block to ChartUtils.showSection. In both paths
 * the stored changed bits are split up or adjusted before being passed on.
 */
package app.debug.ui;

import layout.LayoutKt;
import ui.CompositionLocalsKt;
import androidx.compose.ui.platform.j2_2;

import animation.AnimationHelpers;

import app.colorpicker.ChartUtils;

import app.compose.ColumnDefaults;
import app.compose.ColumnLayout;
import app.compose.ColumnPolicy;
import app.compose.VerticalArrangement;

import app.compose.core.ComposeRuntime;
import app.compose.factory.ComposeNodeFactory;
import app.compose.lambda.ComposableLambda;
import app.compose.layout.MeasurePolicy;
import app.compose.modifier.ModifierCompanion;
import app.compose.node.LayoutComponents;
import app.compose.node.LayoutNodeFactory;
import app.compose.unit.Density;
import app.compose.unit.LayoutDirection;

import app.kotlin.SuspendFunction2;
import kotlin.Unit;

import app.ui2.AbstractLogMessage;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;

public final class TitledContentLambda extends AbstractLogMessage implements SuspendFunction2 {
  public final int variant;
  public final String title;
  /**
   * Packed change bits from the caller: the group under mask 14 belongs to the title, and the same
   * group after a right shift of 3 belongs to the content.
   */
  public final int changed;
  public final kotlin.jvm.functions.Function2 content;

  /**
   * Builds variant 0, which draws the column directly.
   */
  public TitledContentLambda(String str, int i, kotlin.jvm.functions.Function2 suspendFunction2) {
    super(2);
    this.variant = 0;
    this.title = str;
    this.changed = i;
    this.content = suspendFunction2;
  }

  /**
   * Builds variant 1, which delegates to showSection; only the order of the arguments differs from
   * the other constructor.
   */
  public TitledContentLambda(String str, kotlin.jvm.functions.Function2 suspendFunction2, int i) {
    super(2);
    this.variant = 1;
    this.title = str;
    this.content = suspendFunction2;
    this.changed = i;
  }

  /**
   * Both branches cast their arguments and forward them to the typed invoke, then return Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.variant) {
      case 0:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
      default:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
    }
  }

  public final void invoke(Composer composer, int flags) {
    int variant = this.variant;
    kotlin.jvm.functions.Function2 content = this.content;
    String title = this.title;
    int changed = this.changed;
    switch (variant) {
      case 0:
        {
          // Skips emitting anything when the flags mark the input as unchanged and the composer is
          // skipping.
          if ((flags & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Opens a replaceable group, with a fixed key, around the column.
          ComposerImpl composerImpl = (ComposerImpl) composer;
          composerImpl.startReplaceGroup(-483455358);
          ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
          VerticalArrangement verticalArrangement = ColumnDefaults.Top;
          // Measure policy that is installed on the node below.
          MeasurePolicy columnMeasurePolicy = ColumnPolicy.rememberColumnPolicy(composerImpl);
          composerImpl.startReplaceGroup(-1323940314);
          // Reads density, layout direction and view configuration from composition locals, so the
          // node can be given them below.
          Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
          LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
          j2_2 viewConfiguration = (j2_2) composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
          LayoutComponents layoutComponents = LayoutComponents.Root;
          layoutComponents.getClass();
          ComposeNodeFactory constructor = LayoutNodeFactory.Constructor;
          ComposableLambda materializerOf = LayoutKt.materializerOf(modifierCompanion);
          // Nodes are only built against an ApplierImpl, and any other applier raises a runtime
          // error. If composeRuntimeError ever returned, throw null would still stop execution
          // with a NullPointerException.
          if (!(composerImpl.applier instanceof ApplierImpl)) {
            ComposeRuntime.composeRuntimeError();
            throw null;
          }
          // On first composition (inserting) a new layout node is created from the factory; on
          // later passes the existing node is reused.
          composerImpl.startReusableNode();
          if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
          } else {
            composerImpl.useNode();
          }
          composerImpl.disableReusing();
          // Pushes the measure policy, density and layout direction onto the node. The view
          // configuration goes through the guard passed to applyEffectNoComposer next.
          ComposeRuntime.updateSet(composerImpl, columnMeasurePolicy, LayoutNodeFactory.SetMeasurePolicy);
          ComposeRuntime.updateSet(composerImpl, density, LayoutNodeFactory.SetDensity);
          ComposeRuntime.updateSet(composerImpl, layoutDirection, LayoutNodeFactory.SetLayoutDirection);
          AnimationHelpers.applyEffectNoComposer(
              0,
              materializerOf,
              AnimationHelpers.createLayoutGuardNoLeak(
                  composerImpl,
                  viewConfiguration,
                  LayoutNodeFactory.SetViewConfiguration,
                  composerImpl),
              composerImpl,
              2058660585);
          // The title gets changed & 14 and the content gets (changed >> 3) & 14. For example,
          // changed 54 gives 6 to the title and 6 to the content.
          ChartUtils.SimpleText(changed & 14, composerImpl, title);
          ColumnLayout.Column(changed >> 3 & 14, content, composerImpl, false, true, false);
          composerImpl.end(false);
          return;
        }
      // Variant 1 ORs in bit 0, lets updateChangedFlags adjust the value, and hands the title and
      // content to showSection.
      default:
        ChartUtils.showSection(
            title,
            content, composer,
            ComposeRuntime.updateChangedFlags(changed | 1));
        return;
    }
  }
}

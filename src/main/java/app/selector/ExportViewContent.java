/*
 * Renders export settings for a CreateVideoRequest inside an ExportScope: a duration slider, an
 * optional keyframe box and a "More..." entry. Edits go through ValueChangeLambda instances of
 * kinds 1 and 2 and a SectionContent, each holding the same config and EditorViewModel, so this
 * class never assigns to config itself. The keyframe box is built by hand on the composer: groups
 * are opened, a layout node is created or reused, and its measure policy, density, layout
 * direction and view configuration are set before its content runs. When the change flags and the
 * composer allow skipping, nothing is emitted.
 */
package app.selector;

import alignment.AlignmentConstants;
import animation.AnimationHelpers;
import app.compose.ComposeLayouts;
import app.compose.ExportScope;
import app.effects2.CreateVideoRequest;
import app.effects2.EditorViewModel;
import app.expr.ui.MediaGridKt;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;
import app.cymevia.ui.ListComponents;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import kotlin.Unit;
import factory.ComposeNodeFactory;
import functions.ResolutionContentFn;
import intrinsics.Intrinsics;
import lambdas.ComposableLambda;
import layout.MeasurePolicy;
import modifier.ModifierCompanion;
import node.LayoutNodeFactory;
import runtime.ComposeRuntime;
import unit.Density;
import unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

public final class ExportViewContent extends AbstractLogMessage implements ResolutionContentFn {
   public final CreateVideoRequest config;
   public final float borderWidth;
   public final EditorViewModel state;
   public final List bookmarks;

   /**
    * bookmarks arrives as an ArrayList but is stored as a List; the 3 given to the superclass
    * matches the three parameters of invoke.
    */
   public ExportViewContent(CreateVideoRequest config, float borderWidth, EditorViewModel state, ArrayList bookmarks) {
	  super(3);
	  this.config = config;
	  this.borderWidth = borderWidth;
      this.state = state;
      this.bookmarks = bookmarks;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ExportScope scope = (ExportScope)scopeArg;
      Composer composer = (Composer)composerArg;
	  int changed = ((Number)changedArg).intValue();

      // A null scope fails here, before any group is opened or anything is drawn.
      Intrinsics.checkNotNullParameter(scope, "$this$ExportView");

      Composer2 composerImpl;
	  // When the change flags masked with 81 equal 16 and the composer reports skipping, the whole
	  // body is skipped to the group end.
	  if ((changed & 81) == 16 && (composerImpl = (Composer2)composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
	  } else {
         CreateVideoRequest config = this.config;
         EditorViewModel viewModel;
         // The kind-1 ValueChangeLambda sends a slider float through applyFloat into a copy of
         // config. viewModel is assigned inline here so it is also set for the "More..." entry
         // when the keyframe block is skipped.
         ComposeHelpersKt.durationSlider(config.duration, new ta.b_2(0.5F, this.borderWidth), (kotlin.jvm.functions.Function1) new ValueChangeLambda(1, config, viewModel = this.state), composer, 0);
         Composer2 activeComposer = (Composer2)composer;
         // Opened before the hideKeyframeSelector test so that the endGroup below runs on both
         // paths and the group structure stays balanced.
         activeComposer.startGroup(-692244191);
		 if (!config.hideKeyframeSelector) {
            ComposeHelpersKt.showSpinner(activeComposer, 0);
            List bookmarks = this.bookmarks;
            EditorViewModel keyframeViewModel = this.state;
            activeComposer.startGroup(733328855);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The box places its children from the top-start corner.
            MeasurePolicy measurePolicy = ComposeLayouts.boxMeasurePolicy(AlignmentConstants.topStart, false, activeComposer);
            activeComposer.startGroup(-1323940314);
            // Density, layout direction and view configuration are read from the composer here
            // because the node set-up below needs all three.
            Density density = (Density)activeComposer.consume(androidx.compose.ui.platform.g1_2.e);
            LayoutDirection layoutDirection = (LayoutDirection)activeComposer.consume(androidx.compose.ui.platform.g1_2.k);
            androidx.compose.ui.platform.j2_2 viewConfiguration = (androidx.compose.ui.platform.j2_2)activeComposer.consume(androidx.compose.ui.platform.g1_2.p);
            ComposeNodeFactory constructor = LayoutNodeFactory.constructor;
            ComposableLambda content = androidx.compose.ui.layout.a_2.k(modifier);
            // throw null follows throwInvalidApplier so control cannot fall through to node
            // creation even if that call returns; it raises NullPointerException.
            if (!(activeComposer.applier instanceof ApplierImpl)) {
               ComposeRuntime.throwInvalidApplier();
               throw null;
            }

            activeComposer.beginNodeCreation();
            // While inserting, a new node is built with LayoutNodeFactory.constructor; otherwise
            // the node already at this position is reused.
            if (activeComposer.inserting) {
               activeComposer.createNode(constructor);
            } else {
               activeComposer.useNode();
            }

            activeComposer.reusing = false;
            ComposeRuntime.setNodeValue(activeComposer, measurePolicy, LayoutNodeFactory.setMeasurePolicy);
            ComposeRuntime.setNodeValue(activeComposer, density, LayoutNodeFactory.setDensity);
            ComposeRuntime.setNodeValue(activeComposer, layoutDirection, LayoutNodeFactory.setLayoutDirection);
            AnimationHelpers.applyEffectNoComposer(0, content, AnimationHelpers.createLayoutGuardNoLeak(activeComposer, viewConfiguration, LayoutNodeFactory.setViewConfiguration, activeComposer), activeComposer, 2058660585);
            // The kind-2 ValueChangeLambda toggles a clicked ExprNode in or out of
            // config.keyframes.
            MediaGridKt.showKeyFrames(bookmarks, config.keyframes, keyframeViewModel, new ValueChangeLambda(2, config, keyframeViewModel), activeComposer, 584);
            // With no bookmarks the grid has nothing to offer, so a help text padded by 8 is shown
            // under it.
            if (bookmarks.isEmpty()) {
               ListComponents.Text("There are no bookmarks to be used as key frames. Bookmarks can be created by pressing the bookmark icon on the top action bar.", UiUtilsKt.paddingAll(modifier, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, activeComposer, 54, 0, 131068);
            }

            AnimationHelpers.recordFlags(activeComposer, false, true, false, false);
		 }

         // Closes the group opened before the hideKeyframeSelector test.
         activeComposer.endGroup(false);
         ComposeHelpersKt.showSpinner(activeComposer, 0);
         // The "More..." entry's content is a SectionContent of kind 1 built from config and the
         // view model captured at the slider.
         ComposeHelpersKt.showTextWithContent("More...", false, (kotlin.jvm.functions.Function3) StyleOptions.composable(activeComposer, -257074949, new SectionContent(1, config, viewModel)), activeComposer, 390, 2);
	  }

      return Unit.INSTANCE;
   }
}

/*
 * Multiplexes nine three-argument lambda bodies in one function object: kind picks the body, and
 * the three Object fields hold the values captured for it, typed differently per kind. The generic
 * invoke handles kinds 0, 1, 3 and 4 itself. These apply a list of changes into a separate
 * composition, build remembered modifier state, toggle an editor item, and draw a lazy-list item.
 * Every other kind unboxes its int argument and forwards to the typed invoke, which draws Compose
 * content for export views and dropdown menus. Kind 8, set by the dedicated constructor, and any
 * higher kind fall to the default branches of both methods.
 */
package compose.runtime.internal;

import app.effects2.EditorViewModel;
import app.effects2.ExportTarget;
import app.effects2.SaveImageRequest;
import app.effects2.ItemBase;
import app.effects2.NodeOperation;
import app.effects2.EffectModel;
import app.effects2.CreateVideoRequest;
import app.effects2.EmptyLayer;
import app.effects2.NamedEffect;
import app.selector.SectionContent;
import app.selector.ValueChangeLambda;
import app.selector.PresetSelectorAction;
import app.selector.PresetMenuItem;
import app.expr.ui.SnapAnimatableKt;
import app.expr.ui.ExpandParamsLabel;
import app.expr.ui.ExpandParamsText;
import app.expr.ui.StopAnimatableKt;
import kotlin.Unit;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;
import app.ui.MultiTask;
import app.cache2.AppLogger;
import app.lazy.MaxSizeStates;
import app.compose.ContentScope;
import app.compose.ModifierHelpers;
import animation.AnimationHelpers;
import animation.ActionLambda;
import animation.ComposeLambda;
import functions.ActionCallback;
import functions.Evaluator;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import billing.IapViewModel;
import app.media.ModelContext;
import metrics.Density;
import filters.ColorFilters;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import modifier.Modifier;
import modifier.ModifierCompanion;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.foundation.relocation.BringIntoViewRequester;

public final class SwitchLambda extends AbstractLogMessage implements ResolutionContentFn {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object values;
    public final Object version;
    public final Object argument;

    /**
     * Always kind 8: the request goes to values, the list to version and the view model to
     * argument, as the default branches expect.
     */
    public SwitchLambda(CreateVideoRequest createVideoRequest, List list, EditorViewModel editorViewModel) {
        super(3);
        this.kind = 8;
        this.values = createVideoRequest;
        this.version = list;
        this.argument = editorViewModel;
    }

    /**
     * Note the order: the second argument is stored in argument and the third in version, not in
     * field declaration order.
     */
    public SwitchLambda(Object obj, Object obj2, Object obj3, int i10) {
        super(3);
        this.kind = i10;
        this.values = obj;
        this.argument = obj2;
        this.version = obj3;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Applier applier = (Applier) obj;
                SlotWriter slotWriter = (SlotWriter) obj2;
                IconResources iconResources = (IconResources) obj3;
                AnimationHelpers.requireNonNullAll(applier, "applier", slotWriter, "slots", iconResources, "rememberManager");
                Composition composition = (Composition) this.values;
                List list = (List) this.version;
                // Changes run against a writer opened on composition, not against the slots writer
                // passed in. The finally block closes it even when a change throws, and an empty
                // list still opens and closes it.
                SlotWriter openWriter = composition.openWriter();
                try {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((ResolutionContentFn) list.get(i10)).invoke(applier, openWriter, iconResources);
                    }
                } finally {
                    openWriter.close();
                }
                // Only after the inner writer is closed does the outer writer end its group,
                // insert composition at the anchor's index and end its slots.
                slotWriter.endGroup();
                ImageSize imageSize = (ImageSize) this.argument;
                // getClass throws NullPointerException for a null anchor, so insert never runs
                // with one.
                imageSize.getClass();
                slotWriter.insert(composition, composition.indexOf(imageSize));
                slotWriter.endSlots();
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1175567217);
                Density density = (Density) composerImpl.consume(androidx.compose.ui.platform.g1_2.e);
                androidx.compose.ui.platform.j2_2 viewConfiguration = (androidx.compose.ui.platform.j2_2) composerImpl.consume(androidx.compose.ui.platform.g1_2.p);
                // The pointer-input filter is rebuilt when density changes or the slot is still empty. A
                // change in view configuration alone reuses the old filter.
                composerImpl.startReplaceableGroup(1157296644);
                boolean changed = composerImpl.changed(density);
                Object rememberedValue = composerImpl.rememberedValue();
                b0.z empty = androidx.compose.ui.platform.n0_2.K;
                if (changed || rememberedValue == empty) {
                    rememberedValue = new e1.j0_2(viewConfiguration, density);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.endReplaceableGroup(false);
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.version;
                e1.j0_2 densityState = (e1.j0_2) rememberedValue;
                // A new producer is built on every pass. It reaches a new EffectTaskObserver only
                // when a key changed or the slot equals empty; otherwise it is dropped and the
                // stored observer is left in place.
                e1.m0_2 stateProducer = new e1.m0_2(densityState, suspendFunction2, null);
                composerImpl.startReplaceableGroup(-54093371);
                // The observer's task runs under the parent composer's coroutine context.
                CoroutineContext coroutineContext = composerImpl.parent.getCoroutineContext();
                composerImpl.startReplaceableGroup(1618982084);
                // The non-short-circuit | makes every changed call run on each pass, so the
                // density state, values and argument are all compared even when an earlier one
                // already changed.
                boolean changed2 = composerImpl.changed(densityState) | composerImpl.changed(this.values);
                boolean changed3 = composerImpl.changed(this.argument) | changed2;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (changed3 || rememberedValue2 == empty) {
                    composerImpl.updateRememberedValue(new EffectTaskObserver(coroutineContext, stateProducer));
                }
                // Group starts and ends must balance. These three calls close, in order, the
                // groups opened with keys 1618982084, -54093371 and 1175567217.
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(false);
                // The remembered filter is returned, not the observer. The observer exists
                // only as a remembered value.
                return densityState;
            case 2:
                // Cases 2 and 5 to 8 unbox the third argument, so a non-Number fails here. They
                // return Unit after the typed invoke.
                Unit unit2 = Unit.INSTANCE;
                invoke((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit2;
            case 3:
                // The arguments are a nullable state key, the boolean to store under it and the
                // item. The Boolean result tells whether the item matched the active selection or
                // the editing target.
                String str = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                ItemBase itemBase = (ItemBase) obj3;
                Intrinsics.checkNotNullParameter(itemBase, "pickers");
                // values is the editor view model, argument is the coroutine scope and version is
                // the panel's bring-into-view requester.
                EditorViewModel editorViewModel = (EditorViewModel) this.values;
                Intrinsics.checkNotNullParameter(editorViewModel, "vModel");
                String id = itemBase.getId();
                NodeOperation nodeOperation = (NodeOperation) editorViewModel.activeSelection.getValue();
                // With no active selection, the id is compared with null.
                boolean selected = Intrinsics.areEqual(id, nodeOperation != null ? nodeOperation.id : null);
                androidx.compose.runtime.snapshots.SnapshotStateMap stateStore = editorViewModel.stateStore;
                boolean z3 = true;
                if (selected) {
                    // A null key skips both the store and the launch, but a false flag still
                    // clears the selection below.
                    if (str != null) {
                        stateStore.put(str, Boolean.valueOf(booleanValue));
                        if (booleanValue) {
                            // A selected item brings the panel into view (SnapAnimatable); the
                            // editing-target branch below does it through StopAnimatable.
                            ColorFilters.launch((CoroutineScope) this.argument, null, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> SnapAnimatableKt.SnapAnimatable((BringIntoViewRequester) this.version, (kotlin.coroutines.Continuation) continuation), 3);
                            AppLogger.INSTANCE.debugLazy("ParametersBar", ExpandParamsLabel.INSTANCE);
                        }
                    }
                    // Example: for item a with active selection a, key k and false, stateStore
                    // maps k to false, nothing launches, the selection is cleared and true is
                    // returned.
                    if (!booleanValue) {
                        editorViewModel.clearActiveSelection();
                    }
                } else {
                    // An item that is neither selected nor the editing target changes nothing and
                    // yields false.
                    if (Intrinsics.areEqual(itemBase.getId(), ((NamedEffect) editorViewModel.editingTarget.getValue()).id)) {
                        if (str != null) {
                            stateStore.put(str, Boolean.valueOf(booleanValue));
                            if (booleanValue) {
                                ColorFilters.launch((CoroutineScope) this.argument, null, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> StopAnimatableKt.StopAnimatable((BringIntoViewRequester) this.version, (kotlin.coroutines.Continuation) continuation), 3);
                                AppLogger.INSTANCE.debugLazy("ParametersBar", ExpandParamsText.INSTANCE);
                            }
                        }
                        if (!booleanValue) {
                            // For the editing target, false resets the touch client to
                            // EmptyLayer.EMPTY instead of clearing the selection.
                            editorViewModel.setTouchClient(EmptyLayer.EMPTY);
                        }
                    } else {
                        z3 = false;
                    }
                }
                return Boolean.valueOf(z3);
            case 4:
                MaxSizeStates maxSizeStates = (MaxSizeStates) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(maxSizeStates, "$this$item");
                // The body is skipped only when the masked flags equal 16 and the composer reports
                // skipping. For example, 16 & 81 is 16 and may skip, while 17 & 81 is 17 and
                // always calls showProOneTimeCard.
                if ((intValue & 81) != 16 || !((ComposerImpl) composer2).getSkipping()) {
                    // values is the ModelContext, version the IapViewModel and argument the edit
                    // session.
                    ComposeHelpersKt.showProOneTimeCard((ModelContext) this.values, (IapViewModel) this.version, (app.effects2.EditSession) this.argument, composer2, 584);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Unit unit3 = Unit.INSTANCE;
                invoke((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit3;
            case 6:
                Unit unit4 = Unit.INSTANCE;
                invoke((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit4;
            case 7:
                Unit unit5 = Unit.INSTANCE;
                invoke((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit5;
            default:
                Unit unit6 = Unit.INSTANCE;
                invoke((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit6;
        }
    }

    /**
     * Draws Compose content for kinds 2, 5, 6, 7 and the default branch. Each branch first applies
     * the same mask-and-skip test to i10 before drawing.
     */
    public final void invoke(ContentScope contentScope, Composer composer, int i10) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(contentScope, "$this$ExportView");
                // Masked flags equal to 16 plus a skipping composer end the group without drawing.
                if ((i10 & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // values is the save request, argument the destination File and version the view
                // model.
                SaveImageRequest saveImageRequest = (SaveImageRequest) this.values;
                // Only a SaveLocal destination shows the file path; any other target leaves this
                // content empty.
                if (saveImageRequest.outputDestination == ExportTarget.SaveLocal) {
                    File file = (File) this.argument;
                    String name = saveImageRequest.file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "saveRequest.file.name");
                    // The callback given to showFilePath is an ActionLambda capturing the view
                    // model, the request and the file.
                    ComposeHelpersKt.showFilePath(file, name, (kotlin.jvm.functions.Function1) new ActionLambda((EditorViewModel) this.version, saveImageRequest, file, 17), composer, 8, 0);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(contentScope, "$this$DropdownMenu");
                if ((i10 & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // values must be a LinkedHashMap, so entries are visited in insertion order;
                    // an empty map makes no w.v0_2.h call.
                    Map map = (LinkedHashMap) this.values;
                    Evaluator evaluator = (Evaluator) this.argument;
                    Flag flag = (Flag) this.version;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Each entry gets a MultiTask built anew on every pass, whereas case 6
                        // remembers its actions.
                        w.v0_2.h(new MultiTask(evaluator, entry, flag, 13), ModifierHelpers.defaultModifier(ModifierCompanion.INSTANCE), false, null, null, StyleOptions.composableLambda(composer, 870548116, new ComposeLambda(13, entry)), composer, 196656, 28);
                    }
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(contentScope, "$this$DropdownMenu");
                if ((i10 & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // values and argument are the two flags that key every remembered action;
                    // version is the map shared by all four menu items.
                    Flag flag2 = (Flag) this.values;
                    Flag flag3 = (Flag) this.argument;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each of the four blocks remembers a PresetSelectorAction for one index from
                    // 0 to 3. The action is rebuilt when either flag changed or the slot equals
                    // empty, then passed with a PresetMenuItem for the same index to w.v0_2.h.
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed = composerImpl.changed(flag2) | composerImpl.changed(flag3);
                    Object rememberedValue = composerImpl.rememberedValue();
                    b0.z empty = androidx.compose.ui.platform.n0_2.K;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PresetSelectorAction(0, flag2, flag3);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceableGroup(false);
                    Map map2 = (Map) this.version;
                    w.v0_2.h((ActionCallback) rememberedValue, null, false, null, null, StyleOptions.composableLambda(composerImpl, -219230149, new PresetMenuItem(map2, 0)), composerImpl, 196608, 30);
                    composerImpl.startReplaceableGroup(511388516);
                    // Every block keys on both flags. If only flag3 changes, all four actions are
                    // rebuilt on that pass.
                    boolean changed2 = composerImpl.changed(flag2) | composerImpl.changed(flag3);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new PresetSelectorAction(1, flag2, flag3);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    composerImpl.endReplaceableGroup(false);
                    w.v0_2.h((ActionCallback) rememberedValue2, null, false, null, null, StyleOptions.composableLambda(composerImpl, -1340351630, new PresetMenuItem(map2, 1)), composerImpl, 196608, 30);
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed3 = composerImpl.changed(flag2) | composerImpl.changed(flag3);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new PresetSelectorAction(2, flag2, flag3);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    composerImpl.endReplaceableGroup(false);
                    w.v0_2.h((ActionCallback) rememberedValue3, null, false, null, null, StyleOptions.composableLambda(composerImpl, -1453962125, new PresetMenuItem(map2, 2)), composerImpl, 196608, 30);
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed4 = composerImpl.changed(flag2) | composerImpl.changed(flag3);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new PresetSelectorAction(3, flag2, flag3);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    composerImpl.endReplaceableGroup(false);
                    w.v0_2.h((ActionCallback) rememberedValue4, null, false, null, null, StyleOptions.composableLambda(composerImpl, -1567572620, new PresetMenuItem(map2, 3)), composerImpl, 196608, 30);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(contentScope, "$this$ExportView");
                if ((i10 & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Unlike case 2 there is no destination check. values is the File, argument the
                // video request and version the view model, and the path is always shown.
                File file2 = (File) this.values;
                CreateVideoRequest createVideoRequest = (CreateVideoRequest) this.argument;
                String name2 = createVideoRequest.file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "createVideoRequest.file.name");
                ComposeHelpersKt.showFilePath(file2, name2, (kotlin.jvm.functions.Function1) new ActionLambda((EditorViewModel) this.version, createVideoRequest, file2, 25), composer, 8, 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(contentScope, "$this$ExportView");
                if ((i10 & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Serves kind 8. values is the video request, argument the view model, and version
                // the list given to ResolutionSlider along with the request's resolution.
                CreateVideoRequest createVideoRequest2 = (CreateVideoRequest) this.values;
                EditorViewModel editorViewModel = (EditorViewModel) this.argument;
                // The section content and the value-change lambda both capture the same request
                // and view model.
                ComposeHelpersKt.ResolutionSlider(createVideoRequest2.resolution, (List) this.version, (kotlin.jvm.functions.Function3) StyleOptions.composableLambda(composer, 660023330, new SectionContent(0, createVideoRequest2, editorViewModel)), (kotlin.jvm.functions.Function1) new ValueChangeLambda(0, createVideoRequest2, editorViewModel), composer, 448);
                return;
        }
    }
}

/*
 * Routes single-argument editor callbacks to numbered actions, chosen by the flag given at
 * construction and applied to the captured EditorViewModel2. G switches on the flag and casts its
 * argument to the type that action expects. Some cases act inline; others forward to a helper that
 * reads the same flag again, with the helper's default branch serving the last flag G sends it.
 * Model changes go through getModel() and screen state through getViewModel(), while longer work
 * is passed to c1.c_2.a0. A flag paired with the wrong argument type fails with a
 * ClassCastException.
 */
package app.actions;

import android.content.Context;
import android.os.Environment;

import app.cache2.AppLogger;
import app.cache2.UndoHistory;
import app.dispatch.StateLabelLambda;
import app.effects2.ActionTask;
import app.effects2.AdjustEffect;
import app.effects2.AntiAliasEffect;
import app.effects2.ApplyConfigSuspend;
import app.effects2.Bookmark;
import app.effects2.BookmarkEntry;
import app.effects2.BookmarkEventMessage;
import app.effects2.BookmarkSyncCoroutine;
import app.effects2.ColorChangeEffect;
import app.effects2.CreateVideoRequest;
import app.effects2.DebugMessage;
import app.effects2.DelayedRefresh;
import app.effects2.EditorAction;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.Effect;
import app.effects2.EffectGroup;
import app.effects2.EffectList;
import app.effects2.EffectModel;
import app.effects2.ErrorLogLambda;
import app.effects2.FisheyeEffect;
import app.effects2.HueSelectEffect;
import app.effects2.ImageFormats;
import app.effects2.ItemBase;
import app.effects2.MaskEffect;
import app.effects2.MessageKind;
import app.effects2.NoOpCoroutine;
import app.effects2.NodeCacheKey;
import app.effects2.NodeKind;
import app.effects2.NodeOperation;
import app.effects2.NullEffectResolver;
import app.effects2.ObservableStore;
import app.effects2.PanelMode;
import app.effects2.ParamGroupOfEffect;
import app.effects2.ParamItem;
import app.effects2.PerformanceLogMessage;
import app.effects2.PerspectiveCheckerboardNode;
import app.effects2.RetainModelRoutine;
import app.effects2.RetainedModelSync;
import app.effects2.SaveLabCodeRequest;
import app.effects2.ScreenState;
import app.effects2.ShadeModifier;
import app.effects2.VideoExportCoroutine;
import app.export.LogEvent;
import parser.ExpressionParser;
import app.platform.Circle;
import app.preferences2.InteractionSettings;
import app.preferences2.RenderStats;
import app.ui2.ComposeHelpersKt;

import expr.ConstantExpr;
import expr.DescribedNode;
import expr.Environment2;
import expr.ExprNode;
import expr.NodeChange;
import expr.NodeHolder2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Instances carry only the two final fields, so launchCapture can build a fresh one with flag 24
 * to serve as a callback.
 */
public final class ModelActions extends na.j_2 implements ma.k_2 {
    /**
     * Never changes after construction, and every helper switches on it again. Calling a helper
     * under a flag that G does not route there lands in that helper's default branch.
     */
    public final int $flag;
    public final EditorViewModel2 $viewModel;

    public ModelActions(EditorViewModel2 editorViewModel2, int i) {
        super(1);
        this.$flag = i;
        this.$viewModel = editorViewModel2;
    }

    // Dispatches on the action id given at construction.
    @Override
    public final Object G(Object obj) {
        // Only case 26 assigns this; it holds the current effect, or null when there is no
        // currentEffectsFlow.
        Effect effect;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        int i = this.$flag;
        // Starts true: case 2 turns it false when no effect matches, and case 3 uses it as the
        // TRUE value for canRedo.
        boolean result = true;
        Object match = null;
        switch (i) {
            case 0:
                // Flag 0 takes updateTree's first branch, which fills the right and tmp stacks.
                updateTree((NodeCacheKey) obj);
                return unit;
            case 1:
                // Flag 1 reaches updateTree's default branch, which sets only the left stack.
                updateTree((NodeCacheKey) obj);
                return unit;
            case 2:
                String name = (String) obj;
                n6.b_2.B(name, "name");
                // Linear scan of the custom group's effects that stops at the first name match
                // found by n6.b_2.u. An empty group leaves match null, so the result is FALSE.
                Iterator it = editorViewModel2.getModel().customGroup.getEffects().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (n6.b_2.u(((Effect) next).getEffectName(), name)) {
                        match = next;
                        break;
                    }
                }
                if (match == null) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 3:
                // The UndoHistory argument is only checked. Both flags are recomputed from the
                // model's currentHistory, which is read afresh before each one.
                n6.b_2.B((UndoHistory) obj, "it");
                EditorViewModel viewModel = editorViewModel2.getViewModel();
                UndoHistory undoHistory = editorViewModel2.getModel().currentHistory();
                // Undo needs a non-empty history and an index past the first entry: with 3
                // entries, index 0 gives false and index 2 gives true.
                Boolean canUndo = undoHistory.history.size() > 0 && undoHistory.index > 0;
                viewModel.isFlipped.setValue(canUndo);
                EditorViewModel redoViewModel = editorViewModel2.getViewModel();
                UndoHistory redoHistory = editorViewModel2.getModel().currentHistory();
                ArrayList steps = redoHistory.history;
                // Redo needs an entry after the index: with 3 entries, index 2 (that is, 3 - 1)
                // gives FALSE, while index 0 gives result, which is still TRUE here.
                Boolean canRedo = (steps.size() <= 0 || redoHistory.index >= steps.size() - 1) ? Boolean.FALSE : result;
                redoViewModel.isLocked.setValue(canRedo);
                return unit;
            case 4:
                app.effects2.AppStorage event = (app.effects2.AppStorage) obj;
                n6.b_2.B(event, "event");
                EditorViewModel eventViewModel = editorViewModel2.getViewModel();
                // The lambda ignores its first argument and syncs the captured editor with this
                // event.
                kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> sourceSyncCoroutine =
                        (scope, continuation) -> app.effects2.SourceSyncCoroutineKt.sourceSyncCoroutine(editorViewModel2, event, continuation);
                // Unlike the other jobs in this class, this one is passed eventViewModel's
                // confinedDispatcher instead of dd.h0_2.a.
                c1.c_2.a0(p7.g0_2.E(eventViewModel), eventViewModel.confinedDispatcher, 0, sourceSyncCoroutine, 2);
                return unit;
            case 5:
                // Flag 5 sets isVisible and logs; flags 20 to 22 below pass coroutine objects on;
                // see onNodeChange.
                onNodeChange((NodeChange) obj);
                return unit;
            case 6:
                // Flags 6 and 23 both store the float in the view model's zoom.
                updateProgress(((Number) obj).floatValue());
                return unit;
            case 7:
                // Flag 7 confirms the edit in navigate; flag 8 takes its cancel branch.
                navigate((androidx.navigation.NavController) obj);
                return unit;
            case 8:
                navigate((androidx.navigation.NavController) obj);
                return unit;
            case 9:
                // Flag 9 applies the bookmark's expression; flag 13 deletes the bookmark.
                removeBookmark((Bookmark) obj);
                return unit;
            case 10:
                // Flag 10 applies the effect's default variant; flag 14 deletes the effect from
                // the custom group and from storage.
                removeEffect((Effect) obj);
                return unit;
            case 11:
                // Flag 11 saves a PNG file, 19 starts a video export, and 25 requests storage
                // permission.
                launchCapture((Context) obj);
                return unit;
            case 12:
                String variant = (String) obj;
                n6.b_2.B(variant, "variant");
                // In Menu mode the variant is inserted; in any other mode it changes the existing
                // random effect. A missing "random-effect" entry makes both branches do nothing.
                if (editorViewModel2.getViewModel().menuMode.getValue() == PanelMode.Menu) {
                    Effect randomEffect = (Effect) editorViewModel2.getModel().utilityGroup.effectsByName.get("random-effect");
                    if (randomEffect != null) {
                        randomEffect.insertEffect(editorViewModel2.getViewModel(), variant);
                    }
                } else {
                    Effect randomEffect = (Effect) editorViewModel2.getModel().utilityGroup.effectsByName.get("random-effect");
                    if (randomEffect != null) {
                        // Variants that bd.m_2.M1 accepts with "rp" are applied to the right stack
                        // inline here; all others go through updateEffect.
                        if (bd.m_2.M1(variant, "rp")) {
                            EditorViewModel targetViewModel = editorViewModel2.getViewModel();
                            EffectModel model = randomEffect.model;
                            model.getClass();
                            Circle.INSTANCE.getClass();
                            // Read before applyVariant and passed, together with the model, to the
                            // PerformanceLogMessage below.
                            long nanoTime = System.nanoTime();
                            NodeHolder2 rightStack = model.rightStack;
                            ExprNode applyVariant = randomEffect.applyVariant(rightStack.node, variant);
                            // A procedural right-stack node keeps that mark: the new node is
                            // marked with the model's lispEnv before it replaces the stacks.
                            if (ComposeHelpersKt.isProcedural(rightStack.node)) {
                                ComposeHelpersKt.markProcedural(applyVariant, model.lispEnv);
                            }
                            model.updateEffectStacks(applyVariant);
                            AppLogger.INSTANCE.debugLazy("Model", new PerformanceLogMessage(model, nanoTime, 1));
                            // randomEffect is emitted on errorFlow before the update job is handed
                            // off and before refreshEffect runs.
                            model.errorFlow.j(randomEffect);
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = dd.h0_2.a;
                            // The lambda ignores its first argument and is passed with the model's
                            // own coroutineScope and dd.h0_2.a, not the editor's.
                            kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> updateEffectAtSelectedCoroutine =
                                    (scope, continuation) -> app.effects2.UpdateEffectAtSelectedCoroutineKt.updateEffectAtSelectedCoroutine(model, randomEffect, continuation);
                            c1.c_2.a0(model.coroutineScope, dispatcher, 0, updateEffectAtSelectedCoroutine, 2);
                            randomEffect.refreshEffect(targetViewModel);
                        } else {
                            randomEffect.updateEffect(editorViewModel2.getViewModel(), variant);
                        }
                    }
                }
                // Runs after every path of this case, including a missing random-effect, so each
                // call pushes the scratch stack's node onto the current history.
                editorViewModel2.getModel().currentHistory().push(editorViewModel2.getModel().scratchStack.node);
                return unit;
            case 13:
                removeBookmark((Bookmark) obj);
                return unit;
            case 14:
                removeEffect((Effect) obj);
                return unit;
            case 15:
                ExprNode exprNode = (ExprNode) obj;
                n6.b_2.B(exprNode, "node");
                // Marking comes first, so the returned flag describes the node after it has been
                // marked with the model's lispEnv.
                ComposeHelpersKt.markProcedural(exprNode, editorViewModel2.getModel().lispEnv);
                return Boolean.valueOf(ComposeHelpersKt.isProcedural(exprNode));
            case 16:
                // The effect argument is only checked. Every call builds a new group with new
                // effect instances and parses the mask expressions again.
                n6.b_2.B((Effect) obj, "effect");
                // Thirteen entries in fixed order: a null resolver, four parsed masks, a radial
                // fade mask, then seven modifiers. The "out" masks differ from "in" only by an
                // explicit white color1 and black color2. Squares use scale 0.8 and hardness 1.0;
                // circles use scale 0.5 and hardness 0.7.
                return new EffectGroup("modifiers", null, false, false, NodeKind.Modifier, h6.a_2.L0(new Effect[]{new NullEffectResolver(editorViewModel2.getModel()), new MaskEffect(editorViewModel2.getModel(), ExpressionParser.parse("(rounded-rectangle-gradient :hardness 1.0 :viewTransform (mat3-scale-uniform 0.8) :procedural #t)"), "mask: square in"), new MaskEffect(editorViewModel2.getModel(), ExpressionParser.parse("(rounded-rectangle-gradient :hardness 1.0 :color1 (rgba 1.0 1.0 1.0 1.0) :color2 (rgba 0.0 0.0 0.0 1.0) :viewTransform (mat3-scale-uniform 0.8) :procedural #t)"), "mask: square out"), new MaskEffect(editorViewModel2.getModel(), ExpressionParser.parse("(circle-gradient :hardness 0.7 :viewTransform (mat3-scale-uniform 0.5) :procedural #t)"), "mask: circle in"), new MaskEffect(editorViewModel2.getModel(), ExpressionParser.parse("(circle-gradient :hardness 0.7 :color1 (rgba 1.0 1.0 1.0 1.0) :color2 (rgba 0.0 0.0 0.0 1.0) :viewTransform (mat3-scale-uniform 0.5) :procedural #t)"), "mask: circle out"), new MaskEffect(editorViewModel2.getModel(), "mask: radial fade", 2), new HueSelectEffect(editorViewModel2.getModel()), new ColorChangeEffect(editorViewModel2.getModel()), new FisheyeEffect(editorViewModel2.getModel()), new PerspectiveCheckerboardNode(editorViewModel2.getModel()), new AdjustEffect(editorViewModel2.getModel()), new ShadeModifier(editorViewModel2.getModel()), new AntiAliasEffect(editorViewModel2.getModel())}), 78);
            case 17:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                editorViewModel2.getModel();
                // This case only hands the boolean to a StateLabelLambda for the "VModel" debug
                // log.
                AppLogger.INSTANCE.debugLazy("VModel", new StateLabelLambda(2, booleanValue));
                return unit;
            case 18:
                EffectList effectList = (EffectList) obj;
                n6.b_2.B(effectList, "listOfEffects");
                // The view model's layout mode receives the list, and the model's mode flow its
                // kind (Modifier for the modifiers group), which Effect and ExportEffectCoroutine read.
                editorViewModel2.getViewModel().layoutMode.j(effectList);
                editorViewModel2.getModel().modeFlow.j(effectList.kind);
                return unit;
            case 19:
                launchCapture((Context) obj);
                return unit;
            case 20:
                onNodeChange((NodeChange) obj);
                return unit;
            case 21:
                onNodeChange((NodeChange) obj);
                return unit;
            case 22:
                onNodeChange((NodeChange) obj);
                return unit;
            case 23:
                updateProgress(((Number) obj).floatValue());
                return unit;
            case 24:
                ExprNode currentNode = (ExprNode) obj;
                n6.b_2.B(currentNode, "it");
                // Flag 24 is the callback that launchCapture's default branch gives to
                // requestStoragePermission; the received node becomes the stable expression, with
                // a history entry.
                editorViewModel2.getModel().setStableExprWithHistory(currentNode);
                return unit;
            case 25:
                launchCapture((Context) obj);
                return unit;
            case 26:
                Set set = (Set) obj;
                n6.b_2.B(set, "groups");
                InteractionSettings interactionSettings = editorViewModel2.repository.appPrefs;
                interactionSettings.getClass();
                ua.n_2 property = InteractionSettings.$$delegatedProperties[7];
                // The stored initial param group, read through the eighth delegated property of
                // InteractionSettings.
                String paramGroup = (String) interactionSettings.paramGroupInit.getValue(property);
                EditorViewModel pickerViewModel = editorViewModel2.getViewModel();
                // The stored group is kept when the set contains it. Otherwise the group from
                // da.t_2.F1 on the set replaces it, unless that call yields null.
                if (!set.contains(paramGroup)) {
                    String firstGroup = (String) da.t_2.F1(set);
                    if (firstGroup != null) {
                        paramGroup = firstGroup;
                    }
                }
                n6.b_2.B(paramGroup, "paramGroup");
                kotlinx.coroutines.flow.MutableStateFlow effectsFlow = pickerViewModel.currentEffectsFlow;
                // Without a currentEffectsFlow, the target is built with a null effect.
                if (effectsFlow != null) {
                    effect = (Effect) ((kotlinx.coroutines.flow.e1_2) effectsFlow).getValue();
                } else {
                    effect = null;
                }
                ParamGroupOfEffect target = new ParamGroupOfEffect(effect, paramGroup);
                // defaultPickerTarget is updated before the pickers map is read, so it changes
                // even when the next check throws.
                pickerViewModel.defaultPickerTarget.j(target);
                kotlinx.coroutines.flow.StateFlow pickersFlow = pickerViewModel.currentPickersGroupedFlow;
                // A null currentPickersGroupedFlow ends the call here, through n6.b_2.M0 and a
                // throw.
                if (pickersFlow == null) {
                    n6.b_2.M0("currentPickersGroupedFlow");
                    throw null;
                }
                ItemBase itemBase = (ItemBase) ((Map) pickersFlow.getValue()).get(paramGroup);
                kotlinx.coroutines.flow.e1_2 activeSelection = pickerViewModel.activeSelection;
                Iterable allItems;
                Boolean contained;
                // Gathers the ids of every item in the chosen group and checks whether the active
                // selection's id is among them. A missing group or a null item list leaves
                // contained null.
                if (itemBase != null && (allItems = itemBase.getAllItems()) != null) {
                    ArrayList itemIds = new ArrayList(da.q_2.k1(allItems));
                    for (ParamItem paramItem : (Iterable<ParamItem>) allItems) {
                        itemIds.add(paramItem.itemId);
                    }
                    NodeOperation nodeOperation = (NodeOperation) activeSelection.getValue();
                    // With no active selection, the lookup uses a null id.
                    contained = da.t_2.y1(itemIds, nodeOperation != null ? nodeOperation.id : null);
                } else {
                    contained = null;
                }
                AppLogger.INSTANCE.debugLazy("VModel", new ActionTask(contained, 22, effect));
                // Anything but TRUE, including null for a missing group, clears the active
                // selection, so a selection survives only when it belongs to the chosen group.
                if (!n6.b_2.u(contained, Boolean.TRUE)) {
                    activeSelection.j(null);
                }
                return unit;
            // Any flag outside 0 to 26 lands here and treats the argument as a NodeCacheKey for
            // describeSelection.
            default:
                NodeCacheKey editedKey = (NodeCacheKey) obj;
                n6.b_2.B(editedKey, "it");
                return editorViewModel2.describeSelection(editedKey);
        }
    }

    /**
     * Both branches do the same thing: the value goes to zoom unchanged for flags 6 and 23.
     */
    public final void updateProgress(float f) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 6:
                editorViewModel2.getViewModel().zoom.j(Float.valueOf(f));
                return;
            default:
                editorViewModel2.getViewModel().zoom.j(Float.valueOf(f));
                return;
        }
    }

    /**
     * Serves flags 11 and 19, plus 25 through the default branch.
     */
    public final void launchCapture(Context context) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 11:
                n6.b_2.B(context, "context");
                editorViewModel2.getClass();
                // Environment.DIRECTORY_PICTURES is a directory name rather than a full path. The
                // file is therefore Pictures/CymeVia/labcode_<currentTimeMillis> followed by the
                // PNG extension.
                String directory = Environment.DIRECTORY_PICTURES + File.separator + "CymeVia";
                Circle.INSTANCE.getClass();
                File file = new File(directory, "labcode_" + System.currentTimeMillis() + ImageFormats.extensionFor("PNG"));
                // The left stack's node and the target file go into a SaveLabCodeRequest. That
                // request is passed with the context to ApplyConfigSuspend, which c1.c_2.a0
                // receives along with p7.g0_2.E of the editor and dd.h0_2.a.
                c1.c_2.a0(p7.g0_2.E(editorViewModel2), dd.h0_2.a, 0, new ApplyConfigSuspend(editorViewModel2, context, new SaveLabCodeRequest(editorViewModel2.getModel().leftStack.node, file), null), 2);
                return;
            case 19:
                n6.b_2.B(context, "context");
                AppLogger.INSTANCE.debugLazy("Video", LogEvent.SERVICE_CREATE_VIDEO);
                // The pending request lives in gestureState. isBusy and touchClient are reset
                // before it is checked, so both outcomes start from cleared values.
                CreateVideoRequest createVideoRequest = (CreateVideoRequest) editorViewModel2.getViewModel().gestureState.getValue();
                editorViewModel2.getViewModel().isBusy.setValue(Boolean.FALSE);
                editorViewModel2.getViewModel().touchClient.j(null);
                if (createVideoRequest != null) {
                    Environment2 lispEnv = editorViewModel2.getModel().lispEnv;
                    editorViewModel2.getViewModel().hoverNode.setValue(null);
                    EditorViewModel viewModel = editorViewModel2.getViewModel();
                    kotlinx.coroutines.CoroutineScope scope = p7.g0_2.E(editorViewModel2);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = dd.h0_2.a;
                    // The returned Job is kept in focusedNode.
                    kotlinx.coroutines.Job job = c1.c_2.a0(scope, dispatcher, 0, new VideoExportCoroutine(createVideoRequest, editorViewModel2, lispEnv, context, null), 2);
                    viewModel.focusedNode.setValue(job);
                } else {
                    // With no pending request, the error text goes to touchClient and no export is
                    // handed off.
                    editorViewModel2.getViewModel().touchClient.j("Internal error: missing createVideoRequest");
                }
                return;
            default:
                n6.b_2.B(context, "context");
                AppLogger.INSTANCE.debugLazy("RetainedModel", MessageKind.LOAD_MEDIA);
                // A fresh ModelActions with flag 24 is the callback, so the ExprNode it receives
                // becomes the stable expression.
                editorViewModel2.requestStoragePermission(context, new ModelActions(editorViewModel2, 24));
                return;
        }
    }

    /**
     * Flag 9 applies a bookmark; the default branch, reached by flag 13, deletes it.
     */
    public final void removeBookmark(Bookmark bookmark) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 9:
                n6.b_2.B(bookmark, "bookmark");
                System.currentTimeMillis();
                editorViewModel2.getModel();
                // The bookmark is saved through the static EffectModel.saveBookmark. Its
                // expression, wrapped by ExprNode.withDefault, then becomes the stable expression
                // with history.
                EffectModel.saveBookmark(bookmark);
                AppLogger.INSTANCE.debugLazy("RetainedModel", new BookmarkEventMessage(bookmark, 2));
                editorViewModel2.getModel().setStableExprWithHistory(ExprNode.withDefault(bookmark.expr));
                return;
            default:
                n6.b_2.B(bookmark, "bookmark");
                EffectModel model = editorViewModel2.getModel();
                ObservableStore observableStore = model.expressionRegistry;
                observableStore.getClass();
                ExprNode exprNode = bookmark.expr;
                String computeSignature = exprNode.computeSignature();
                Map map = observableStore.entries;
                // The registry is keyed by the expression's signature. Only a known signature
                // removes the bookmark from items and entries and passes a BookmarkEntry to the
                // delegate.
                if (map.containsKey(computeSignature)) {
                    observableStore.items.remove(bookmark);
                    map.remove(exprNode.computeSignature());
                    BookmarkEntry bookmarkEntry = new BookmarkEntry(bookmark);
                    observableStore.delegate.accept(bookmarkEntry);
                }
                // The storage delete under "bookmarks" and the bookmark's id runs whether or not
                // the registry held the signature, and is given BookmarkSyncCoroutine and
                // ErrorLogLambda.
                Circle.INSTANCE.storage.delete("bookmarks", String.valueOf(bookmark.id), new BookmarkSyncCoroutine(model, bookmark, null), new ErrorLogLambda(2, null));
                return;
        }
    }

    /**
     * Flag 10 applies an effect; the default branch, reached by flag 14, deletes a custom effect.
     */
    public final void removeEffect(Effect effect) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 10:
                n6.b_2.B(effect, "effect");
                // The default variant is applied to the scratch stack's node, and the result is
                // committed through setStableExprWithHistory.
                ExprNode applyVariant = effect.applyVariant(editorViewModel2.getModel().scratchStack.node, effect.getDefaultVariant());
                AppLogger.INSTANCE.debugLazy("RetainedModel", new DescribedNode(applyVariant, 12));
                editorViewModel2.getModel().setStableExprWithHistory(applyVariant);
                return;
            default:
                n6.b_2.B(effect, "effect");
                editorViewModel2.getModel().customGroup.remove(effect);
                // The effect is removed from the in-memory custom group first, then deleted from
                // "custom_effects" storage, keyed by its label.
                Circle.INSTANCE.storage.delete("custom_effects", effect.getLabel(), new NoOpCoroutine(null), new ErrorLogLambda(3, null));
                return;
        }
    }

    /**
     * Flag 0 fills the right and tmp stacks and the default branch (flag 1) fills the left stack.
     * A null key changes no stack in either branch.
     */
    public final void updateTree(NodeCacheKey nodeCacheKey) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 0:
                AppLogger.INSTANCE.debugLazy("TreeDebug", new SelectionSummary(nodeCacheKey, 0));
                // The coherence check runs only when debug logging is enabled.
                if (AppLogger.enabled) {
                    editorViewModel2.checkModelCoherence();
                }
                if (nodeCacheKey != null) {
                    editorViewModel2.getModel().rightStack.setNode(nodeCacheKey.node);
                    NodeCacheKey firstChild = (NodeCacheKey) da.t_2.F1((Iterable) nodeCacheKey.getItems());
                    ExprNode firstNode;
                    if (firstChild != null) {
                        firstNode = firstChild.node;
                    } else {
                        firstNode = null;
                    }
                    EffectModel model = editorViewModel2.getModel();
                    // With no child, or a first child whose node is null, tmpStack gets
                    // ConstantExpr(0.666).
                    ExprNode tmpNode = firstNode == null ? new ConstantExpr(Double.valueOf(0.666d)) : firstNode;
                    model.tmpStack.setNode(tmpNode);
                }
                return;
            default:
                if (nodeCacheKey != null) {
                    editorViewModel2.getModel().leftStack.setNode(nodeCacheKey.node);
                }
                return;
        }
    }

    /**
     * Flag 7 confirms the scratch edit; the default branch, reached by flag 8, cancels it.
     */
    public final void navigate(androidx.navigation.NavController navController) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 7:
                n6.b_2.B(navController, "navController");
                AppLogger logger = AppLogger.INSTANCE;
                logger.debugLazy("RetainedModel", LogEvent.CONFIRM_EFFECT);
                // Only with logging enabled: a coherence log entry, and a DelayedRefresh passed to
                // c1.c_2.a0.
                if (AppLogger.enabled) {
                    logger.debugLazy("ModelCoherence", new EditorAction(editorViewModel2, 12));
                    c1.c_2.a0(p7.g0_2.E(editorViewModel2), dd.h0_2.a, 0, new DelayedRefresh(editorViewModel2, null), 2);
                }
                // The scratch expression is committed with history before exitEditing, so editing
                // ends with the edit already stored.
                editorViewModel2.getModel().setStableExprWithHistory(editorViewModel2.getModel().scratchStack.node);
                logger.debugLazy("Model", LogEvent.CONFIRM_AFTER_HISTORY);
                editorViewModel2.getViewModel().exitEditing();
                logger.debugLazy("Model", LogEvent.CONFIRM_AFTER_EXIT);
                RenderStats renderStats = (RenderStats) editorViewModel2.getViewModel().usageTracker.sessionManager.renderStats;
                // Adds one to the stored confirm count, so 4 becomes 5, written through the first
                // delegated property of RenderStats.
                int confirmedCount = renderStats.getConfirmedCount2() + 1;
                ua.n_2 property = RenderStats.$$delegatedProperties[0];
                renderStats.confirmedCount.setValue(Integer.valueOf(confirmedCount), property);
                renderStats.getConfirmedCount2();
                return;
            default:
                n6.b_2.B(navController, "navController");
                AppLogger.INSTANCE.debugLazy("RetainedModel", LogEvent.CANCEL_EFFECT);
                if (AppLogger.enabled) {
                    c1.c_2.a0(p7.g0_2.E(editorViewModel2), dd.h0_2.a, 0, new DelayedRefresh(editorViewModel2, null), 2);
                }
                // Cancel does not commit the scratch stack. It calls registerObservers, then
                // counts the cancel through the second delegated property, for example 0 to 1.
                editorViewModel2.registerObservers();
                RenderStats cancelStats = (RenderStats) editorViewModel2.getViewModel().usageTracker.sessionManager.renderStats;
                int cancelledCount = cancelStats.getCancelledCount2() + 1;
                ua.n_2 cancelProperty = RenderStats.$$delegatedProperties[1];
                cancelStats.cancelledCount.setValue(Integer.valueOf(cancelledCount), cancelProperty);
                cancelStats.getCancelledCount2();
                return;
        }
    }

    /**
     * Flag 5 works inline; flags 20, 21 and 22 each pass a different coroutine object to
     * c1.c_2.a0.
     */
    public final void onNodeChange(NodeChange nodeChange) {
        int i = this.$flag;
        EditorViewModel2 editorViewModel2 = this.$viewModel;
        switch (i) {
            case 5:
                n6.b_2.B(nodeChange, "it");
                EditorViewModel viewModel = editorViewModel2.getViewModel();
                ExprNode transparentNode = editorViewModel2.transparentNode;
                // isVisible becomes TRUE only when n6.b_2.u matches the changed node with the
                // editor's transparentNode.
                Boolean isTransparent = n6.b_2.u(nodeChange.node, transparentNode);
                viewModel.isVisible.j(isTransparent);
                AppLogger logger = AppLogger.INSTANCE;
                logger.debugLazy("RetainedModel", new DebugMessage(nodeChange, editorViewModel2, 0));
                logger.debugLazy("RetainedModel", new EditorAction(editorViewModel2, 3));
                return;
            case 20:
                n6.b_2.B(nodeChange, "nodeChange");
                c1.c_2.a0(p7.g0_2.E(editorViewModel2), dd.h0_2.a, 0, new RetainedModelSync(editorViewModel2, nodeChange, null), 2);
                return;
            case 21:
                n6.b_2.B(nodeChange, "nodeChange");
                // Flag 21 checks the change but passes only the editor to RetainModelRoutine.
                c1.c_2.a0(p7.g0_2.E(editorViewModel2), dd.h0_2.a, 0, new RetainModelRoutine(editorViewModel2, null), 2);
                return;
            default:
                n6.b_2.B(nodeChange, "nodeChange");
                c1.c_2.a0(p7.g0_2.E(editorViewModel2), dd.h0_2.a, 0, new ScreenState(editorViewModel2, nodeChange, null), 2);
                return;
        }
    }
}

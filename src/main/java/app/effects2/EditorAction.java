/*
 * Carries out editor commands and builds debug texts, chosen by an integer kind. invoke sends
 * kinds 4–7, 9–11, 13, 15 and 17 to runAction and returns Unit. Kind 14 evaluates the expression
 * and then selects the matching item, and kinds 16 and 19 return session objects. runAction works
 * on the view model's EditSession: it steps through the current undo history, pushes and pops
 * nested histories, stores bookmarks and custom effects, and requests a video export. Most
 * branches rewrite the session's root, tmp, scratch, left and right node holders, so the order of
 * the setNode calls decides which holders end up sharing one node.
 */
package app.effects2;

import android.net.Uri;

import app.bitmap.CacheUriLog;
import app.bitmap.ErrorMessage;
import app.bitmap.Loader;
import app.bitmap.MediaDataProvider;
import app.cache.Task;
import app.cache2.AppLogger;
import app.cache2.UndoHistory;
import app.colorpicker.ChartUtils;
import app.dispatch2.EffectCallbacks;
import app.effects4.LogMessage;
import app.media.FileResolver;
import app.preferences2.ExportPreferences;
import app.shapes.ExprOperation;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.ExprNodeCompanion;
import expr.FunCall;
import expr.NodeHolder2;
import ma.ActionCallback;
import n6.b_2;
import app.platform.Circle;
import da.CollectionUtils;
import da.CollectionUtils2;
import da.CollectionUtils3;
import da.SetUtils;
import parser.ExpressionParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Editor lambda: kinds 0-3, 8, 12, 18 and 20 upwards build log messages,
 * the others run an editor action.
 */
public final class EditorAction extends AbstractLogMessage implements ActionCallback {
    /**
     * Fixed at construction. It picks the branch in invoke, runAction and describeState.
     */
    public final int kind;
    public final EditorViewModel2 viewModel;

    public EditorAction(EditorViewModel2 editorViewModel2, int i) {
        super(0);
        this.kind = i;
        this.viewModel = editorViewModel2;
    }

    /**
     * Reads the view model when called, not when the EditorAction is constructed, so the text
     * shows the state at the moment it is built.
     */
    public final String describeState() {
        switch (this.kind) {
            case 0:
                return ">>> Set viewedExpr to " + this.viewModel.getModel().leftStack.node.hashCode() + " " + this.viewModel.getModel().leftStack;
            case 1:
                return ">>> Set selectedExpr to " + this.viewModel.getModel().rightStack.node.hashCode() + " " + this.viewModel.getModel().rightStack;
            case 2:
                return ">>> Set currentExpr to " + this.viewModel.getModel().scratchStack.node.hashCode() + " " + this.viewModel.getModel().scratchStack;
            case 3:
                return "startStateFlow =  current effect list to " + ((Boolean) this.viewModel.getViewModel().isVisible.getValue()).booleanValue();
            case 8:
                // Kind 8 is constructed by runAction's bookmark branch right after the bookmark is
                // appended to selectedEffect.
                return "actionAddCurrentAsBookmark -recentCompatibleBookmarks size: " + ((List) this.viewModel.getViewModel().selectedEffect.getValue()).size() + " ";
            case 12:
                // Pairs the debug text of the scratch node with describeSelection of the
                // NodeCacheKey that lastError holds.
                return "Current Node: " + EditorViewModel2.toDebugString(this.viewModel.getModel().scratchStack.node) + " Tree: " + this.viewModel.describeSelection((NodeCacheKey) this.viewModel.getViewModel().lastError.getValue());
            case 18:
                // Returns a generated name rather than a message; runAction's kind 11 calls the
                // same generateUniqueName to name a pending effect.
                return this.viewModel.generateUniqueName();
            case 20:
                return "serviceNotifyDeletedResultTexture called because of: " + (TextureAndFrame) this.viewModel.getViewModel().lastRef.getValue();
            case 21:
                return "Current expr detected change to: " + this.viewModel.getModel().scratchStack.node.hashCode() + " " + this.viewModel.getModel().scratchStack.node;
            case 22:
                return "Current expr change - sig = " + (String) this.viewModel.getViewModel().searchText.getValue();
            case 23:
                return "Viewed expr detected change! " + this.viewModel.getModel().leftStack.node.hashCode() + " " + this.viewModel.getModel().leftStack.node;
            default:
                // Kinds 24 and above end here; ModelUpdateAction logs kind 24 just before it
                // clears the effect store.
                return " Stable Expr has changed to : " + this.viewModel.getModel().rootStack;
        }
    }

    public final void runAction() {
        // Edit is the panel mode that kinds 9 and 13 test against.
        PanelMode panelMode = PanelMode.Edit;
        // Every ExprNode.copy call below is given this operation.
        ExprOperation exprOperation = ExprOperation.NULL_PARAM;
        EditorViewModel2 editorViewModel2 = this.viewModel;
        switch (this.kind) {
            // Undo: steps the current history back by one and loads that entry into the scratch,
            // left and right holders.
            case 4:
                EditSession model = editorViewModel2.getModel();
                UndoHistory currentHistory = model.currentHistory();
                // Stays null when no step is possible, and then no holder is changed.
                Object previous = null;
                // A step needs a non-empty history and an index above zero. With 3 entries at
                // index 2, the index becomes 1 and entry 1 is read; at index 0 nothing moves.
                if (currentHistory.history.size() > 0 && currentHistory.index > 0) {
                    previous = currentHistory.history.get(--currentHistory.index);
                    // Observers are notified after the index has moved, so they see the new
                    // position.
                    currentHistory.observers.accept(currentHistory);
                }
                ExprNode exprNode = (ExprNode) previous;
                if (exprNode != null) {
                    // Root and tmp are replaced only when b_2.u holds for the current history and
                    // the session's defaultHistory; otherwise only scratch, left and right change.
                    if (b_2.u(currentHistory, model.defaultHistory)) {
                        model.rootStack.setNode(exprNode);
                        // As the stable program's copy that effects go on (setStableExprWithHistory).
                        model.tmpStack.setNode(exprNode.copy(exprOperation));
                    }
                    ExprNodeCompanion exprNode2 = ExprNode.EMPTY;
                    ExprNode copy = exprNode.copy(exprOperation);
                    NodeHolder2 nodeHolder2 = model.scratchStack;
                    nodeHolder2.setNode(copy);
                    // Left and right take the node from the scratch holder after it is set, so all
                    // three hold the same node.
                    model.leftStack.setNode(nodeHolder2.node);
                    model.rightStack.setNode(nodeHolder2.node);
                }
                // Logged whether or not a step happened.
                model.logHistory("historyBack");
                return;
            case 5:
                EditSession model2 = editorViewModel2.getModel();
                UndoHistory currentHistory2 = model2.currentHistory();
                ArrayList arrayList = currentHistory2.history;
                Object following = null;
                // Redo needs the index to be below size minus one. With 3 entries at index 1, it
                // moves to 2; at index 2 nothing moves and following stays null.
                if (arrayList.size() > 0 && currentHistory2.index < arrayList.size() - 1) {
                    following = currentHistory2.history.get(++currentHistory2.index);
                    currentHistory2.observers.accept(currentHistory2);
                }
                ExprNode exprNode3 = (ExprNode) following;
                if (exprNode3 != null) {
                    // Same default-history rule as undo: only then are root and tmp replaced.
                    if (b_2.u(currentHistory2, model2.defaultHistory)) {
                        model2.rootStack.setNode(exprNode3);
                        model2.tmpStack.setNode(exprNode3.copy(exprOperation));
                    }
                    ExprNodeCompanion exprNode4 = ExprNode.EMPTY;
                    ExprNode copy2 = exprNode3.copy(exprOperation);
                    NodeHolder2 nodeHolder22 = model2.scratchStack;
                    nodeHolder22.setNode(copy2);
                    model2.leftStack.setNode(nodeHolder22.node);
                    model2.rightStack.setNode(nodeHolder22.node);
                }
                model2.logHistory("historyForward");
                return;
            // Leaves the last nested history. Its observer link is removed,
            // CollectionUtils3.clearAll runs on historyStack, and the observer is attached to the
            // history that is current afterwards. Nothing happens when historyStack is empty.
            case 6:
                EditSession model3 = editorViewModel2.getModel();
                ArrayList arrayList2 = model3.historyStack;
                if (arrayList2.isEmpty()) {
                    return;
                }
                AppLogger.INSTANCE.debugLazy("Model", new ModelLogMessage(model3, 2));
                // The last entry is the one being left, so the observer comes off that entry
                // before the stack is changed.
                UndoHistory undoHistory = (UndoHistory) CollectionUtils2.last(arrayList2);
                ObservableDelegate observableDelegate = model3.delegate;
                observableDelegate.getClass();
                b_2.B(undoHistory, "history");
                EffectCallbacks effectCallbacks = observableDelegate.observerAdapter;
                b_2.B(effectCallbacks, "observer");
                undoHistory.observers.remove2(effectCallbacks);
                CollectionUtils3.clearAll(arrayList2);
                // Read only after the stack change, so this is the history that is current
                // afterwards, and the delegate is told about it.
                UndoHistory currentHistory3 = model3.currentHistory();
                b_2.B(currentHistory3, "history");
                b_2.B(effectCallbacks, "observer");
                currentHistory3.observers.add2(effectCallbacks);
                observableDelegate.delegate.accept(currentHistory3);
                return;
            // Pushes a new, empty history and makes the delegate observe it and receive it.
            // Nothing here takes the observer off the previous history; kind 6 detaches only the
            // last entry.
            case 7:
                EditSession model4 = editorViewModel2.getModel();
                UndoHistory undoHistory2 = new UndoHistory();
                model4.historyStack.add(undoHistory2);
                ObservableDelegate observableDelegate2 = model4.delegate;
                observableDelegate2.getClass();
                EffectCallbacks effectCallbacks2 = observableDelegate2.observerAdapter;
                b_2.B(effectCallbacks2, "observer");
                undoHistory2.observers.add2(effectCallbacks2);
                observableDelegate2.delegate.accept(undoHistory2);
                return;
            case 9:
                EditSession model5 = editorViewModel2.getModel();
                // Bookmarks the viewed (left) node. The name and the timestamp come from two
                // separate clock reads, so they can differ by a millisecond.
                ExprNode withDefault = ExprNode.withDefault(model5.leftStack.node);
                String valueOf = String.valueOf(System.currentTimeMillis());
                long currentTimeMillis = System.currentTimeMillis();
                Bookmark bookmark = new Bookmark(withDefault, valueOf, currentTimeMillis);
                // A bookmark that addBookmark rejects becomes null. That branch only logs, and
                // the selection list is left unchanged.
                Bookmark bookmark2 = model5.addBookmark(bookmark, false) ? bookmark : null;
                if (bookmark2 != null) {
                    // Saved only when addBookmark accepted the bookmark.
                    EffectModel.saveBookmark(bookmark2);
                    // The media that the bookmark loads (load-image and load-video calls).
                    LinkedHashSet collectNodes = new LinkedHashSet();
                    // Since collectNodes is a set, a URI that appears several times in the tree is
                    // cached only once.
                    app.ui2.ComposeHelpersKt.traverseNode(bookmark2.expr, (kotlin.jvm.functions.Function1) new expr.ImageUriCollector(collectNodes, 1));
                    AppLogger.INSTANCE.debugLazy("Model", new BookmarkLogMessage(collectNodes, 0));
                    // Copies each referenced media file into the local cache if it is not there yet
                    for (Uri uri : (LinkedHashSet<Uri>) collectNodes) {
                        // The media loader of the engine that runs the session, while one does.
                        Loader loader = model5.scheduler != null ? model5.scheduler.resolver : null;
                        if (loader != null) {
                            MediaDataProvider provider = (MediaDataProvider) loader;
                            b_2.B(uri, "uri");
                            // When cacheFileFor returns null the URI is skipped without a log
                            // line.
                            File file = provider.cacheFileFor(uri);
                            if (file != null) {
                                // A file that already exists in the cache is not copied again; it
                                // is logged with CacheUriLog kind 1 instead of kind 0.
                                if (!file.exists()) {
                                    try {
                                        // Parent folders are created first so the copy has a
                                        // directory to write into; the result of mkdirs is
                                        // ignored.
                                        File parentFile = file.getParentFile();
                                        if (parentFile != null) {
                                            parentFile.mkdirs();
                                        }
                                        ExpressionParser.copyUriToFile(provider.context, uri, file);
                                        AppLogger.INSTANCE.debugLazy("BasicDataProvider", new CacheUriLog(uri, file, 0));
                                        continue;
                                    } catch (Exception e) {
                                        AppLogger.INSTANCE.errorLazy("BasicDataProvider", new ErrorMessage(e, 0));
                                        continue;
                                    }
                                }
                                AppLogger.INSTANCE.debugLazy("BasicDataProvider", new CacheUriLog(uri, file, 1));
                            }
                        }
                    }
                    AppLogger.INSTANCE.debugLazy("Model", new ModelLogMessage(model5, 0));
                    AppLogger.INSTANCE.debugLazy("Model", new BookmarkEventMessage(bookmark2, 0));
                } else {
                    AppLogger.INSTANCE.debugLazy("Model", new ModelLogMessage(model5, 1));
                }
                // The selection list changes only for an accepted bookmark, and only in Edit mode.
                if (bookmark2 == null || editorViewModel2.getViewModel().menuMode.getValue() != panelMode) {
                    return;
                }
                kotlinx.coroutines.flow.e1_2 selectedFlow = editorViewModel2.getViewModel().selectedEffect;
                selectedFlow.j(CollectionUtils2.plus((Collection) selectedFlow.getValue(), bookmark2));
                AppLogger.INSTANCE.debugLazy("RetainedModel", new EditorAction(editorViewModel2, 8));
                return;
            case 10:
                // Reads what kind 11 prepared: the program in pendingBitmap, the name in
                // previewRef and the parameter set in sourceNodeRef.
                ExprNode exprNode5 = (ExprNode) editorViewModel2.getViewModel().pendingBitmap.getValue();
                String str = (String) editorViewModel2.getViewModel().previewRef.getValue();
                if (str == null) {
                    str = "custom";
                }
                Set set = (Set) editorViewModel2.getViewModel().sourceNodeRef.getValue();
                AppLogger.INSTANCE.debugLazy("RetainedModel", new BookmarkLogMessage(set, 2));
                // With no program or no parameter set nothing is saved, although the set has
                // already been logged.
                if (exprNode5 == null || set == null) {
                    return;
                }
                app.media.AppStorage storage = Circle.storage;
                storage.getClass();
                // The uid is System.nanoTime as a string, while the timestamp passed next uses
                // currentTimeMillis.
                String valueOf2 = String.valueOf(System.nanoTime());
                EffectFromNode effectFromNode = new EffectFromNode(editorViewModel2.getModel(), exprNode5, str, valueOf2, set, b_2.H0("source"), System.currentTimeMillis());
                // The effect is added to customGroup before the save call and to allGroup after
                // the call returns.
                editorViewModel2.getModel().customGroup.add(effectFromNode);
                editorViewModel2.getModel();
                // Stored under the "custom_effects" category with the effect's uid.
                storage.save("custom_effects", effectFromNode.uid, new ExpressionWriter(1, effectFromNode, null), new ModelLogger(effectFromNode, null), new ErrorLogLambda(5, null));
                editorViewModel2.getModel().allGroup.add(effectFromNode);
                return;
            case 11:
                ExprNode withDefault2 = ExprNode.withDefault(editorViewModel2.getModel().leftStack.node);
                // pendingBitmap, a StateFlow, keeps the program it holds when an equal one is set (the same program
                // saved again), so the parameter is looked up in the node it holds, the one kind 10 saves.
                editorViewModel2.getViewModel().pendingBitmap.j(withDefault2);
                withDefault2 = (ExprNode) editorViewModel2.getViewModel().pendingBitmap.getValue();
                // This name goes into previewRef, where kind 10 reads it back as the effect's
                // name.
                String generateUniqueName = editorViewModel2.generateUniqueName();
                EditSession model6 = editorViewModel2.getModel();
                b_2.B(withDefault2, "expr");
                Environment2 environment2 = model6.lispEnv;
                b_2.B(environment2, "env");
                // May be null; every use below checks for that.
                ExprParam findParam = DefaultShape.findParam(environment2, null, new NodeCacheKey(environment2, withDefault2));
                if (findParam != null) {
                    ExprNode expr3 = findParam.expr;
                    FunCall funCall = expr3 instanceof FunCall ? (FunCall) expr3 : null;
                    if (funCall != null) {
                        String str2 = findParam.param.name;
                        ExprEvaluator.findArgumentExpr(editorViewModel2.getModel().lispEnv, funCall, str2);
                    }
                }
                // The set starts as da.x_2.x and gains findParam only when one was found. The log
                // line below sees the starting set, not the extended one.
                Set set2 = da.x_2.x;
                AppLogger.INSTANCE.debugLazy("RetainedModel", new Task(findParam, 25, set2));
                editorViewModel2.getViewModel().previewRef.j(generateUniqueName);
                EditorViewModel vm = editorViewModel2.getViewModel();
                if (findParam != null) {
                    set2 = SetUtils.plus(set2, findParam);
                }
                vm.sourceNodeRef.j(set2);
                return;
            case 13:
                // The active selection is cleared in every panel mode, before the mode is checked.
                editorViewModel2.getViewModel().clearActiveSelection();
                // In Edit mode the selected (right) node is exchanged with tmp's node inside the
                // trees. In other modes the random effect is inserted again.
                if (editorViewModel2.getViewModel().menuMode.getValue() == panelMode) {
                    EditSession model7 = editorViewModel2.getModel();
                    NodeHolder2 nodeHolder23 = model7.leftStack;
                    // Taken before any holder changes, so it reflects how left and right stood on
                    // entry.
                    boolean areEqual = b_2.u(nodeHolder23, model7.rightStack);
                    NodeHolder2 nodeHolder24 = model7.rightStack;
                    // Keeps the node that was selected on entry, so it can be found in the scratch
                    // tree and then stored in tmp.
                    ExprNode withDefault3 = ExprNode.withDefault(nodeHolder24.node);
                    nodeHolder24.setNode(ExprNode.withDefault(withDefault3));
                    ComposeHelpersKt.replaceChild(nodeHolder24.node, model7.tmpStack.node, ExprNode.withDefault(nodeHolder24.node));
                    NodeHolder2 nodeHolder25 = model7.scratchStack;
                    // If the scratch root is the old selected node, the root is replaced whole;
                    // otherwise the old node is replaced by the new one inside the scratch tree.
                    if (b_2.u(nodeHolder25.node, withDefault3)) {
                        nodeHolder25.setNode(nodeHolder24.node);
                    } else {
                        ComposeHelpersKt.replaceChild(nodeHolder25.node, withDefault3, nodeHolder24.node);
                    }
                    // tmp is set last, because replaceChild above still had to read its previous
                    // node.
                    model7.tmpStack.setNode(withDefault3);
                    // Left follows right when they matched on entry; otherwise it points at the
                    // scratch root.
                    if (areEqual) {
                        nodeHolder23.setNode(nodeHolder24.node);
                        return;
                    } else {
                        nodeHolder23.setNode(nodeHolder25.node);
                        return;
                    }
                }
                // Used only if the "random-effect" entry of utilityGroup is a RandomEffect. Its
                // chosen effect and variant are cleared before insertEffect is called with "0".
                Effect effect = (Effect) editorViewModel2.getModel().utilityGroup.effectsByName.get("random-effect");
                RandomEffect randomEffect = effect instanceof RandomEffect ? (RandomEffect) effect : null;
                if (randomEffect != null) {
                    randomEffect.chosenEffect = null;
                    randomEffect.chosenVariant = null;
                    randomEffect.insertEffect(editorViewModel2.getViewModel(), "0");
                    return;
                }
                return;
            case 15:
                editorViewModel2.evaluateExpression();
                return;
            default:
                ExportPreferences exportPreferences = editorViewModel2.repository.exportPrefs;
                exportPreferences.getClass();
                // The export format is read from the fifth export property and also decides the
                // file extension.
                String str3 = (String) exportPreferences.videoFormatState.getValue(ExportPreferences.PROPERTIES[4]);
                String storageDir = EditorViewModel2.getStorageDir();
                Circle.storage.getClass();
                // Names the file "fxstudio_" plus the current milliseconds plus the extension for
                // the format, inside getStorageDir.
                String str4 = "fxstudio_" + System.currentTimeMillis();
                String str5 = str4 + ImageFormats.extensionFor(str3);
                File file = new File(storageDir, str5);
                EditorViewModel vm2 = editorViewModel2.getViewModel();
                // Takes the expr of each selected bookmark, in list order.
                Iterable iterable = (Iterable) editorViewModel2.getViewModel().selectedEffect.getValue();
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(((Bookmark) it2.next()).expr);
                }
                AppLogger.INSTANCE.debugLazy("RetainedModel", new LogMessage(7, arrayList3));
                int resolution = editorViewModel2.repository.exportPrefs.getCurrentVideoResolution2();
                // Sends the expressions, the file, the format and the resolution, plus fixed
                // values whose meaning CreateVideoRequest defines.
                vm2.gestureState.j(new CreateVideoRequest(arrayList3, file, str3, resolution, 4.0f, false, 960));
                return;
        }
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return describeState();
            case 1:
                return describeState();
            case 2:
                return describeState();
            case 3:
                return describeState();
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 13:
            case 15:
            // Kind 17 has no case of its own in runAction and reaches its default branch, the
            // video export.
            case 17:
                runAction();
                return unit;
            case 8:
                return describeState();
            case 12:
                return describeState();
            case 14:
                this.viewModel.evaluateExpression();
                this.viewModel.selectMatchingItem();
                // Always TRUE, whatever the two calls before it do.
                return Boolean.TRUE;
            case 16:
                return this.viewModel.getModel().lispEnv;
            case 18:
                return describeState();
            case 19:
                return this.viewModel.getModel().groupsByEffect;
            case 20:
                return describeState();
            case 21:
                return describeState();
            case 22:
                return describeState();
            case 23:
                return describeState();
            default:
                return describeState();
        }
    }
}

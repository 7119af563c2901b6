/*
 * Holds the editing session, its view model and the caches used to edit and evaluate an
 * expression-tree image program. The constructor opens the settings store, builds the undo
 * history, name generator and patch cache, and starts a debounced collector on the primary and
 * secondary state flows through book. The later methods work on the session's left, right, scratch
 * and tmp stacks and compare them with the view model's flows. They log a coherence check,
 * evaluate the scratch node into picker bindings and map the selected call to an effect in the
 * session's groups. model and viewModel start unset, and getModel and getViewModel throw until
 * they are assigned, so both must be set before any method that reads them.
 */
package app.effects2;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.ViewModel;

import com.bravotec.cymevia.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EditorViewModel2 extends ViewModel {
    /**
     * One static instance shared by every view model. ImageLoadCoroutine uses its tag when logging
     * a decoded node.
     */
    public static final expr.GlErrorChecker glErrorChecker = new expr.GlErrorChecker(8, 0);

    public boolean needsRefresh;
    /**
     * Read through getModel, which throws while this is still null.
     */
    public EditSession model;
    public final app.preferences2.PreferencesHolder repository;
    public final app.cache2.NameGenerator nameGenerator;
    /**
     * Read through getViewModel, which throws while this is null.
     */
    public EditorViewModel viewModel;
    public app.bitmap.Loader imageLoader;
    /**
     * Handed with the session's environment to ParameterBinding each time evaluateExpression runs.
     */
    public final NodeEvaluator patchCache;
    public final app.cache2.UndoHistory history;
    /**
     * A fully transparent flat node, parsed once when the view model is built.
     */
    public final expr.ExprNode transparentNode;
    public final kotlinx.coroutines.flow.e1_2 isBusy;
    /**
     * Each of the primary and secondary flows has its own collector, launched by book in the
     * constructor.
     */
    public final kotlinx.coroutines.flow.e1_2 primaryState;
    public final kotlinx.coroutines.flow.e1_2 secondaryState;
    public app.actions.ModelActions onEffectChanged;
    public app.actions.ModelActions onSelectionChanged;
    public app.actions.ModelActions onEditDone;
    /**
     * runOnActiveTool acts only when this and its driver are both non-null; otherwise the action
     * is dropped without error.
     */
    public ToolSession activeTool;

    // Wiring of the hosting activity: set up once per fresh model, kept across configuration
    // changes.
    public final com.bravotec.cymevia.Persistent persistent;
    public billing.IapViewModel subscriptionManager;
    public boolean loadedStart;
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> isStarted = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * applyToRenderer sends its work to the renderer held here.
     */
    public final app.render.GlContextHolder renderContext = new app.render.GlContextHolder();
    public ShaderEngine engineModel;
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> selectionListener;
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> exprListener;
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> historyListener;

    /** Run at a fresh start when no image was handed in: a plain grey image to edit. */
    public static final String DEFAULT_PROGRAM = "(flat :color (rgba 0.5 0.5 0.5 1.0))";

    /**
     * The context is used only to open the settings store and is not kept.
     */
    public EditorViewModel2(Context context) {
        super();
        runtime.Checks.checkParameter(context, "context");
        // The settings store is built before repository is read, because repository is taken from
        // it.
        this.persistent = new com.bravotec.cymevia.Persistent(context);
        this.repository = this.persistent.getSettings();
        this.nameGenerator = new app.cache2.NameGenerator();
        this.patchCache = new NodeEvaluator();
        this.history = new app.cache2.UndoHistory();
        this.transparentNode = parser.ExpressionParser.parse("(flat (rgba 0.0 0.0 0.0 0.0))");
        this.isBusy = parser.ExpressionParser.stateFlowOf(Boolean.FALSE);
        // The flow gets its collector through book before it is stored in the field. The collector
        // is tied to this view model's scope, not to the field.
        final kotlinx.coroutines.flow.e1_2 primary = parser.ExpressionParser.stateFlowOf(defaults.Constants.PRIMARY_INITIAL);
        book(this, primary);
        this.primaryState = primary;
        final kotlinx.coroutines.flow.e1_2 secondary = parser.ExpressionParser.stateFlowOf(defaults.Constants.SECONDARY_INITIAL);
        book(this, secondary);
        this.secondaryState = secondary;
    }

    /**
     * Gives the public Movies directory followed by the path separator and "CymeVia".
     */
    public static String getStorageDir() {
        return androidx.activity.g_2.m(new StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()),
                File.separator, "CymeVia");
    }

    /**
     * Launches a DebounceCollector over the flow on the DEFAULT dispatcher, with 300 as its window
     * argument. It runs inside this view model's scope, so it lasts as long as that scope.
     */
    public static void book(final EditorViewModel2 viewModel, final kotlinx.coroutines.flow.e1_2 flow) {
        final kotlinx.coroutines.CoroutineScope scope = scopes.ViewModelScopes.of(viewModel);
        final ArrayList pending = core.AppRegistry.messageBus.getPending();
        launching.Launcher.launch(scope, concurrency.Dispatch.DEFAULT, 0, new DebounceCollector(flow, 300L, null, null), 2);
    }

    /**
     * Wraps whatever HashAppender writes for each node visited by traverseNode in double square
     * brackets. A null node is rejected before anything is built.
     */
    public static String toDebugString(final expr.ExprNode node) {
        runtime.Checks.checkParameter(node, "node");
        final StringBuilder sb = new StringBuilder("[[");
        app.ui2.ComposeHelpersKt.traverseNode(node, (kotlin.jvm.functions.Function1) new HashAppender(1, sb));
        final String string = sb.append("]]").toString();
        runtime.Checks.checkResult(string, "sb.toString()");
        return string;
    }

    public final void registerObservers() {
        // withDefault is applied to the stable root node once, and that one instance goes to the
        // left, right and scratch stacks. Because checkModelCoherence compares these stacks by
        // identity, all three must receive this same object.
        final expr.ExprNode node = expr.ExprNode.withDefault(this.getModel().rootStack.node);
        this.getModel().leftStack.setNode(node);
        final app.cache2.AppLogger log = app.cache2.AppLogger.INSTANCE;
        // The EditorAction kinds 0, 1 and 2 log after each stack is set, in stack order.
        log.debug("Model", new EditorAction(this, 0));
        this.getModel().rightStack.setNode(node);
        log.debug("Model", new EditorAction(this, 1));
        this.getModel().scratchStack.setNode(node);
        log.debug("Model", new EditorAction(this, 2));
        // The copy that effects go on is the stable program's again, as setStableExprWithHistory leaves it.
        this.getModel().tmpStack.setNode(expr.ExprNode.withDefault(this.getModel().rootStack.node));
        // The view leaves editing mode only after all three stacks hold the new node (the cancel
        // path of editing; confirming leaves it the same way).
        this.getViewModel().exitEditing();
    }

    /**
     * Only logs; it changes no state. It first compares the scratch, right and left stack nodes by
     * reference with the nodes of the view's lastError, pendingEffect and activeTab entries. A
     * missing entry counts as null. Any identity mismatch logs each difference plus a summary and
     * skips the tree checks. Otherwise it checks whether isDescendant holds between the current
     * node and the selected and viewed nodes, first on the view's values and then on the model's.
     * A null on either side skips that pair. COHERENCE_OK is logged only when every step passes.
     */
    public final void checkModelCoherence() {
        final expr.ExprNode current = this.getModel().scratchStack.node;
        final expr.ExprNode selected = this.getModel().rightStack.node;
        final expr.ExprNode viewed = this.getModel().leftStack.node;
        final NodeCacheKey currentEntry = (NodeCacheKey) this.getViewModel().lastError.getValue();
        expr.ExprNode latestViewed = null;
        expr.ExprNode viewCurrent;
        if (currentEntry != null) {
            viewCurrent = currentEntry.node;
        } else {
            viewCurrent = null;
        }
        final NodeCacheKey selectedEntry = (NodeCacheKey) this.getViewModel().pendingEffect.getValue();
        expr.ExprNode viewSelected;
        if (selectedEntry != null) {
            viewSelected = selectedEntry.node;
        } else {
            viewSelected = null;
        }
        final NodeCacheKey viewedEntry = (NodeCacheKey) this.getViewModel().activeTab.getValue();
        expr.ExprNode viewViewed;
        if (viewedEntry != null) {
            viewViewed = viewedEntry.node;
        } else {
            viewViewed = null;
        }
        int coherent = 1;
        int mismatch;
        // First the model stacks must be the very same nodes the view shows
        if (current != viewCurrent) {
            app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new reports.MismatchMessage("current", this, current, viewCurrent, 12));
            mismatch = 1;
        } else {
            mismatch = 0;
        }
        if (selected != viewSelected) {
            app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new reports.MismatchMessage("selected", this, selected, viewSelected, 12));
            mismatch = 1;
        }
        if (viewed != viewViewed) {
            app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new reports.MismatchMessage("viewed", this, viewed, viewViewed, 12));
            mismatch = 1;
        }
        // The summary line is logged once, after all the individual mismatches.
        if (mismatch != 0) {
            app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new NodeActionCallback(this, current));
        }
        int viewConsistent;
        // The view's flows are read again here rather than reusing the values above, so this check
        // sees their latest values.
        if ((mismatch ^ 1) != 0) {
            final NodeCacheKey latestCurrentEntry = (NodeCacheKey) this.getViewModel().lastError.getValue();
            expr.ExprNode latestCurrent;
            if (latestCurrentEntry != null) {
                latestCurrent = latestCurrentEntry.node;
            } else {
                latestCurrent = null;
            }
            final NodeCacheKey latestSelectedEntry = (NodeCacheKey) this.getViewModel().pendingEffect.getValue();
            expr.ExprNode latestSelected;
            if (latestSelectedEntry != null) {
                latestSelected = latestSelectedEntry.node;
            } else {
                latestSelected = null;
            }
            final NodeCacheKey latestViewedEntry = (NodeCacheKey) this.getViewModel().activeTab.getValue();
            if (latestViewedEntry != null) {
                latestViewed = latestViewedEntry.node;
            }
            int diverged;
            if (latestCurrent != null && latestSelected != null && !app.ui2.ComposeHelpersKt.isDescendant(latestCurrent, latestSelected)) {
                app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new TreeMismatchLogger(latestCurrent, latestSelected, 2));
                diverged = 1;
            } else {
                diverged = 0;
            }
            if (latestCurrent != null && latestViewed != null && !app.ui2.ComposeHelpersKt.isDescendant(latestCurrent, latestViewed)) {
                app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new TreeMismatchLogger(latestCurrent, latestViewed, 3));
                diverged = 1;
            }
            if ((diverged ^ 1) != 0) {
                viewConsistent = 1;
            } else {
                viewConsistent = 0;
            }
        } else {
            viewConsistent = 0;
        }
        if (viewConsistent != 0) {
            final expr.ExprNode modelCurrent = this.getModel().scratchStack.node;
            final expr.ExprNode modelSelected = this.getModel().rightStack.node;
            final expr.ExprNode modelViewed = this.getModel().leftStack.node;
            int diverged;
            if (modelCurrent != null && modelSelected != null && !app.ui2.ComposeHelpersKt.isDescendant(modelCurrent, modelSelected)) {
                app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new TreeMismatchLogger(modelCurrent, modelSelected, 0));
                diverged = 1;
            } else {
                diverged = 0;
            }
            if (modelCurrent != null && modelViewed != null && !app.ui2.ComposeHelpersKt.isDescendant(modelCurrent, modelViewed)) {
                app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", new TreeMismatchLogger(modelCurrent, modelViewed, 1));
                diverged = 1;
            }
            // diverged stays 1 if either model pair failed, and that clears coherent.
            if ((diverged ^ 1) == 0) {
                coherent = 0;
            }
        } else {
            coherent = 0;
        }
        if (coherent != 0) {
            app.cache2.AppLogger.INSTANCE.debug("ModelCoherence", defaults.Constants.COHERENCE_OK);
        }
    }

    /**
     * throwUninitialized is expected to throw; the following throw null is only reached if it
     * returns.
     */
    public final EditSession getModel() {
        final EditSession model = this.model;
        if (model != null) {
            return model;
        }
        runtime.Checks.throwUninitialized("model");
        throw null;
    }

    public final String generateUniqueName() {
        // ModelActions kind 2 acts as the taken-name test; its result is cast to Boolean for each
        // candidate.
        final app.actions.ModelActions isTaken = new app.actions.ModelActions(this, 2);
        final app.cache2.NameGenerator nameGenerator = this.nameGenerator;
        nameGenerator.getClass();
        // Up to 30 fresh names from the generator are tried first, and the first free one is
        // returned.
        for (int i = 0; i < 30; ++i) {
            final String a = nameGenerator.combine("-");
            if (!(Boolean) isTaken.invoke(a)) {
                return a;
            }
        }
        // After that, one more base gets a numeric suffix from 1 to 30. For a base b this tries
        // b-1, b-2 and so on up to b-30. At most 60 names are checked in total.
        final String base = nameGenerator.combine("-");
        int n = 1;
        while (true) {
            final String string = base + "-" + n;
            if (!(Boolean) isTaken.invoke(string)) {
                return string;
            }
            if (n == 30) {
                // This fallback is returned without going through the taken-name test.
                return "name" + System.nanoTime();
            }
            ++n;
        }
    }

    public final EditorViewModel getViewModel() {
        final EditorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        runtime.Checks.throwUninitialized("vModel");
        throw null;
    }

    /**
     * The current URI handler is swapped out for URI_HANDLER_20 before the old handler is called.
     * The old handler therefore runs once for this URI, and any call it makes back into this
     * method reaches the replacement instead.
     */
    public final void onRetainedUri(final MainActivity mainActivity, final Uri uri, final String text) {
        app.cache2.AppLogger.INSTANCE.debug("RetainedModel", new messages.UriMessage(uri, 22, text));
        final functions.BiCallback retainedUriProcessor = this.getViewModel().uriHandler;
        this.getViewModel().uriHandler = app.iap.SingletonLambda.URI_HANDLER_20;
        retainedUriProcessor.apply(uri, text);
    }

    /**
     * Gives the entry node's hash code, a space, and then its children joined by spaces through
     * ModelActions kind 27. StringBuilder writes a null part as the text null. So a missing entry
     * gives "null null", and a node with hash 42 and no child list gives "42 null".
     */
    public final String describeSelection(final NodeCacheKey entry) {
        final StringBuilder sb = new StringBuilder();
        String joined = null;
        expr.ExprNode node;
        String string;
        if (entry != null && (node = entry.node) != null) {
            string = Integer.valueOf(node.hashCode()).toString();
        } else {
            string = null;
        }
        final StringBuilder prefix = sb.append(string).append(' ');
        if (entry != null) {
            final Collection items = entry.children();
            if (items != null) {
                joined = collections.Lists.join((Iterable) items, " ", null, null, new app.actions.ModelActions(this, 27), 30);
            }
        }
        return prefix.append(joined).toString();
    }

    /** Runs action on the renderer's thread (it holds the GL context) and waits for it; the label names the step. */
    @SuppressWarnings("unchecked")
    public final void applyToRenderer(String label, kotlin.jvm.functions.Function0 action) {
        renderContext.renderer.runAndFlush(action);
    }

    /**
     * Runs action through the active tool's driver, if there is one.
     */
    public final void runOnActiveTool(final String description, final functions.Thunk action) {
        try {
            if (false) {
                throw (expr.NoDriverException) null;
            }
            final ToolSession tool = this.activeTool;
            if (tool != null) {
                final expr.Driver driver = tool.driver;
                if (driver != null) {
                    driver.run(action);
                }
            }
        } catch (expr.NoDriverException e) {
            final ToolSession tool = this.activeTool;
            if (tool != null) {
                final expr.Driver driver = tool.driver;
                if (driver != null) {
                    driver.setProgress(0.9);
                }
            }
            launching.Launcher.launch(scopes.ViewModelScopes.of(this), null, 0, new DriverNotice(description, null), 3);
        }
    }

    /**
     * Evaluates the scratch stack's node and publishes the resulting map to the view's pickerMap.
     */
    public final void evaluateExpression() {
        final app.cache2.AppLogger instance = app.cache2.AppLogger.INSTANCE;
        instance.debug("Model", EvalMessages.STARTED);
        long nanoTime;
        // The start time is taken only when logging is enabled, and it stays 0 otherwise.
        // TimingMessage receives whichever value was used.
        if (app.cache2.AppLogger.enabled) {
            timing.Clock.INSTANCE.getClass();
            nanoTime = System.nanoTime();
        }
        else {
            nanoTime = 0L;
        }
        final EditorViewModel viewModel = this.getViewModel();
        final expr.ExprNode expression = this.getModel().scratchStack.node;
        final EditSession model = this.getModel();
        final int mode = expr.ExprEvaluator.marker;
        runtime.Checks.checkParameter(expression, "expr");
        final expr.Environment2 env = model.lispEnv;
        runtime.Checks.checkParameter(env, "env");
        final NodeEvaluator pch = this.patchCache;
        runtime.Checks.checkParameter(pch, "pch");
        // The node, the environment and the patch cache must all be non-null before evaluation.
        // Each call of the tree maps to the bound values of its parameters: the pickers read them.
        final Map values = expr.ExprEvaluator.collectBindings(new expr.ParameterBinding(env, pch), expression, env);
        instance.debug("Model", new TimingMessage(this, nanoTime, 2));
        viewModel.pickerMap.j(values);
    }

    /**
     * The result of the READ_EXTERNAL_STORAGE request goes to ActionLambda kind 22 carrying the
     * context and handleNode.
     */
    public final void requestStoragePermission(final Context context, final kotlin.jvm.functions.Function1 handleNode) {
        // Both arguments must be non-null. Each call sends a new request through the view model's
        // permissionRequester.
        runtime.Checks.checkParameter(context, "context");
        runtime.Checks.checkParameter(handleNode, "handleNode");
        ((ma.n_2) this.getViewModel().permissionRequester.getValue())
                .C("android.permission.READ_EXTERNAL_STORAGE", new animation.ActionLambda(this, context, handleNode, 22));
    }

    public final void selectMatchingItem() {
        // The right stack's node is the one being matched to an effect.
        final expr.ExprNode node = this.getModel().rightStack.node;
        final EditSession model = this.getModel();
        final kotlinx.coroutines.flow.MutableStateFlow selectedEffectFlow = this.getViewModel().currentEffectsFlow;
        EffectLocation match = null;
        int i = 1 | 0;
        Effect selected;
        // currentEffectsFlow may be null, and then no effect counts as selected.
        if (selectedEffectFlow != null) {
            selected = (Effect) ((kotlinx.coroutines.flow.e1_2) selectedEffectFlow).getValue();
        }
        else {
            selected = null;
        }
        // The list the view shows: a group, or an effect's variants (its quick looks).
        final EffectList selectedGroup = (EffectList) this.getViewModel().layoutMode.getValue();
        runtime.Checks.checkParameter(node, "node");
        search: {
            try {
                // Only a function call can be matched; any other node leaves match null.
                if (node instanceof expr.FunCall) {
                    final expr.ExprNode inner = ((expr.FunCall) node).function;
                    expr.CachedNode symbol;
                    if (inner instanceof expr.CachedNode) {
                        symbol = (expr.CachedNode) inner;
                    } else {
                        symbol = null;
                    }
                    String name;
                    // The name comes from the symbol that the call applies, or failing that from
                    // the name of the lambda it applies. A node that is not a call, or that has no
                    // name, gets no match.
                    if (symbol == null || (name = symbol.name) == null) {
                        final expr.ExprNode callNode = ((expr.FunCall) node).function;
                        expr.LambdaExpr call;
                        if (callNode instanceof expr.LambdaExpr) {
                            call = (expr.LambdaExpr) callNode;
                        } else {
                            call = null;
                        }
                        if (call != null) {
                            name = call.name;
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            break search;
                        }
                    }
                    app.cache2.AppLogger.INSTANCE.debug("Model", new traces.MatchMessage(name, selected, selectedGroup, 26));
                    // The selected effect wins only when it matches the name and a group is shown.
                    // It is then located in that group with indexOf.
                    if (!(selected != null && selected.matchesName(node, name)) || selectedGroup == null) {
                        // Otherwise the shown group is left out of the scan. The session's other
                        // groups are scanned in order, then the utility group, and the first
                        // effect whose matchesName is true is taken. For groups A, B and C with B
                        // shown, the scan covers A, C and then the utility group.
                        final List excluded = selectedGroup != null ? util.Misc.singleton(selectedGroup) : collections.NoItems.INSTANCE;
                        groups: for (EffectGroup group : (List<EffectGroup>) collections.Lists.concat(
                                collections.Lists.without((Iterable) model.groups, excluded),
                                util.Misc.singleton(model.utilityGroup))) {
                            final Iterator iterator = group.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                final Object item = iterator.next();
                                final int next = index + 1;
                                // index goes negative only after int overflow, and then
                                // util.Misc.overflow is called.
                                if (index < 0) {
                                    util.Misc.overflow();
                                    throw null;
                                }
                                final Effect effect = (Effect) item;
                                if (effect.matchesName(node, name)) {
                                    // The index recorded is the effect's position inside its own
                                    // group, not across all groups.
                                    match = new EffectLocation(index, effect, group);
                                    break groups;
                                }
                                index = next;
                            }
                        }
                    } else {
                        match = new EffectLocation(selectedGroup.indexOf(selected), selected, selectedGroup);
                    }
                }
            } catch (Exception ex) {}
        }
        // The group callback runs before the current effect is set.
        if (match != null) {
            final EffectList matchedGroup = match.effectGroup;
            app.cache2.AppLogger.INSTANCE.debug("Model", new ui.GroupMessage(matchedGroup, 1));
            ((kotlin.jvm.functions.Function1) this.getViewModel().blurRadius.getValue()).invoke(matchedGroup);
            final kotlinx.coroutines.flow.MutableStateFlow effectFlow = this.getViewModel().currentEffectsFlow;
            if (effectFlow != null) {
                ((kotlinx.coroutines.flow.e1_2) effectFlow).j(match.effect);
            }
        }
    }
}

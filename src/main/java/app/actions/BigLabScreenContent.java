/*
 * Content lambda that takes PaddingValues and a composer, hosts the NavHost whose graph is
 * AppNavGraph starting at "main", then deals with at most one pending alert from the app state's
 * redoStack and finally composes the save-image dialog. When the list has alerts, the first one is
 * removed, a log message object for it is remembered and logged, and a MultiTask holding the app
 * state, that alert and the callback is handed to UiUtilsKt.SideEffect. Only one alert is taken
 * per pass, so any others stay queued for a later composition.
 */
package app.actions;

import checks.Intrinsics;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import kotlin.Unit;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;
import foundation.PaddingValues;
import functions.ActionCallback;
import functions.ResolutionContentFn;
import java.util.NoSuchElementException;
import app.cache2.AppLogger;
import bus.Alert;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.ui.MultiTask;
import app.ui2.AbstractLogMessage;
import app.imagefx.ui.UiUtilsKt;
import y.u2_2;

/**
 * Every field is captured at construction and forwarded into the graph, the alert task or the
 * dialog.
 */
public final class BigLabScreenContent extends AbstractLogMessage implements ResolutionContentFn {
    public final u2_2 $callback;
    public final int $$dirty;
    public final EditorViewModel $appState;
    public final boolean $enabled;
    public final ShaderEngine $deps;
    public final EditorViewModel2 $model;
    public final NavHostController $navController;

    public BigLabScreenContent(NavHostController navHostController, EditorViewModel editorViewModel, EditorViewModel2 editorViewModel2, boolean z, ShaderEngine shaderEngine, int i, u2_2 bigLabCallback) {
        super(3);
        this.$navController = navHostController;
        this.$appState = editorViewModel;
        this.$model = editorViewModel2;
        this.$enabled = z;
        this.$deps = shaderEngine;
        this.$$dirty = i;
        this.$callback = bigLabCallback;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object p0, Object p1, Object p2) {
        PaddingValues paddingValue = (PaddingValues) p0;
        Composer composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(paddingValue, "paddingValue");
        Composer2 composer2;
        // The whole body is skipped only when the masked change flags match and the composer
        // reports skipping; otherwise NavHost, the alert check and the dialog are all composed.
        if (($changed & 81) == 16 && (composer2 = (Composer2) composer).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // $$dirty travels through AppNavGraph to EffectListContent, which derives the main
            // screen's flags from it.
            androidx.navigation.compose.NavHostKt.NavHost(this.$navController, "main", null, null, null, null, null, null, null, null, (kotlin.jvm.functions.Function1) new AppNavGraph(this.$enabled, this.$model, this.$deps, this.$appState, this.$$dirty), composer, 56, 0, 1020);
            Composer2 composer22 = (Composer2) composer;
            // This replaceable group surrounds the optional alert branch and is closed by the
            // end(false) after it on both paths, so the group structure is the same whether or not
            // an alert is waiting.
            composer22.startReplaceableGroup(248405024);
            EditorViewModel appState = this.$appState;
            if (!appState.redoStack.isEmpty()) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.debugLazy("BigLabActivity", MessageBusLogMessage.INSTANCE);
                SnapshotStateList messages = appState.redoStack;
                // Behaves like a removeFirst: an empty list throws NoSuchElementException before
                // remove(0) is reached.
                Intrinsics.checkNotNullParameter(messages, "<this>");
                if (messages.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // handles the first pending message
                Alert snackData = (Alert) messages.remove(0);
                // The log message object is remembered inside its own group and rebuilt whenever
                // the condition below holds, for example when changed() reports a different alert
                // than last time.
                composer22.startReplaceableGroup(1157296644);
                boolean invalid = composer22.changed(snackData);
                Object $composer2 = composer22.rememberedValue();
                if (invalid || $composer2 == androidx.compose.ui.platform.n0_2.K) {
                    $composer2 = new MessageBusSnackbarLog(snackData, 0);
                    composer22.updateRememberedValue($composer2);
                }
                composer22.end(false);
                // The remembered MessageBusSnackbarLog uses classId 0, so the logged text is
                // "MessageBus will handle: first element = " followed by the alert.
                logger.debugLazy("BigLabActivity", (ActionCallback) $composer2);
                // MultiTask gets the app state, the removed alert, the callback and selector 7.
                UiUtilsKt.SideEffect(new MultiTask(appState, snackData, this.$callback, 7), composer22);
            }
            composer22.end(false);
            // The save-image dialog is composed after the NavHost on every non-skipped pass, fed
            // with the view model from $model.
            app.ui2.StyleOptions.SaveImageDialog(this.$model.getViewModel(), composer22, 8);
        }
        return Unit.INSTANCE;
    }
}

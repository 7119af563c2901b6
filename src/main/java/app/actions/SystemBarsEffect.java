/*
 * Builds the main composable screen and keeps the system bar colors in step with the current
 * theme. A switchId other than 0 wraps a copy of itself, with switchId 0, in the preview theme
 * chosen by the dark flag. The copy finds the window that hosts the current view and remembers a
 * system bars controller for it. As a side effect after composition, it applies the theme's status
 * and navigation bar colors and the dark flag. It then shows the app scaffold, with a top part
 * built from the view model and navigation controller and main content built from the remaining
 * fields.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.dispatch.LambdaDispatcher;
import app.effect4.PreviewTheme;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;
import androidx.navigation.NavHostController;
import app.cymevia.ui.AppScaffold;
import y.u2_2;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposableLambdas;
import checks.Intrinsics;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import kotlin.Unit;
import androidx.compose.ui.window.DialogWindowProvider;
import app.imagefx.ui.UiUtilsKt;
import functions.ActionCallback;
import functions.SuspendFunction2;
import graphics.ColorStore;
import shading.Scrim;
import slots.EmptyMarker;
import systembars.SystemBarsController;
import systembars.SystemBarsDefaults;
import theme.ColorScheme;
import theme.ThemeLocals2;

public final class SystemBarsEffect extends AbstractLogMessage implements SuspendFunction2 {
    public final u2_2 colors;
    public final boolean dark;
    public final boolean expanded;
    public final int level;
    public final NavHostController onChange;
    public final EditorViewModel2 settings;
    public final EditorViewModel viewModel;
    public final ShaderEngine callbacks;
    /**
     * 0 renders the screen directly; any other value first wraps it in the theme.
     */
    public final int switchId;

    public SystemBarsEffect(boolean dark, u2_2 colorSet, EditorViewModel editorViewModel, NavHostController changeHandler, EditorViewModel2 editorViewModel2, boolean expanded, ShaderEngine shaderEngine, int level, int switchId) {
        super(2);
        this.switchId = switchId;
        this.dark = dark;
        this.colors = colorSet;
        this.viewModel = editorViewModel;
        this.onChange = changeHandler;
        this.settings = editorViewModel2;
        this.expanded = expanded;
        this.callbacks = shaderEngine;
        this.level = level;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0:
                // obj is the composer and obj2 the change flags; both cases delegate to
                // composeContent, which branches on switchId itself.
                composeContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                composeContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void composeContent(Composer composer, int i) {
        switch (this.switchId) {
            case 0:
                {
                    // When the change flags show no changed inputs and the composer allows
                    // skipping, the body is skipped and the previous output is kept.
                    if ((i & 11) == 2 && ((Composer2) composer).getSkipping()) {
                        ((Composer2) composer).skipToGroupEnd();
                        return;
                    }
                    Scrim scrim = SystemBarsDefaults.scrim;
                    Composer2 composer2 = (Composer2) composer;
                    // Each startReplaceableGroup must be matched by exactly one end call. The
                    // inner group closes at the first end(false), and this outer group closes
                    // after the controller is remembered. Unbalanced groups would misalign the
                    // composition's slot table.
                    composer2.startReplaceableGroup(-715745933);
                    composer2.startReplaceableGroup(1009281237);
                    CompositionLocal localView = androidx.compose.ui.platform.m0_2.f;
                    ViewParent parent = ((View) composer2.consume(localView)).getParent();
                    // A view hosted by a dialog takes its window from the dialog's provider, so
                    // the bar colors apply to the dialog window.
                    DialogWindowProvider windowOwner = parent instanceof DialogWindowProvider ? (DialogWindowProvider) parent : null;
                    Window window = windowOwner != null ? windowOwner.getWindow() : null;
                    if (window == null) {
                        // Not inside a dialog: walk the context chain up to the hosting activity.
                        Context context = ((View) composer2.consume(localView)).getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "LocalView.current.context");
                        Window activityWindow = null;
                        // Unwraps ContextWrapper layers until an Activity is found. If a context
                        // is neither, the loop stops and the window stays null.
                        while (true) {
                            if (context instanceof Activity) {
                                activityWindow = ((Activity) context).getWindow();
                            } else if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                                Intrinsics.checkNotNullExpressionValue(context, "baseContext");
                                continue;
                            }
                            break;
                        }
                        window = activityWindow;
                    }
                    composer2.end(false);
                    View view = (View) composer2.consume(androidx.compose.ui.platform.m0_2.f);
                    composer2.startReplaceableGroup(511388516);
                    // The non-short-circuit | calls changed on both values on every composition,
                    // which keeps Compose's recorded values in step. With || a changed view would
                    // skip recording the window.
                    boolean changed = composer2.changed(view) | composer2.changed(window);
                    Object controllerSlot = composer2.rememberedValue();
                    EmptyMarker empty = androidx.compose.ui.platform.n0_2.K;
                    // A new controller is created on the first composition, when the slot still
                    // holds the empty marker, and again whenever the view or the window changes.
                    if (changed || controllerSlot == empty) {
                        controllerSlot = new SystemBarsController(view, window);
                        composer2.updateRememberedValue(controllerSlot);
                    }
                    composer2.end(false);
                    final SystemBarsController controller = (SystemBarsController) controllerSlot;
                    composer2.end(false);
                    CompositionLocal localColors = ThemeLocals2.localColors;
                    final long statusColor = ((ColorScheme) composer2.consume(localColors)).statusBarColor();
                    final long navigationColor = ((ColorScheme) composer2.consume(localColors)).navigationBarColor();
                    // The effect lambda is rebuilt when any of these four keys differs from the
                    // previous composition; the two colors are wrapped in ColorStore so they can
                    // be compared as objects.
                    Object[] keys = {controller, new ColorStore(statusColor), Boolean.valueOf(this.dark), new ColorStore(navigationColor)};
                    final boolean dark = this.dark;
                    composer2.startReplaceableGroup(-568225417);
                    boolean keysChanged = false;
                    // Every changed call must run on each composition, so the loop ORs all four
                    // results instead of stopping at the first change.
                    for (int index = 0; index < 4; index++) {
                        keysChanged |= composer2.changed(keys[index]);
                    }
                    Object effectSlot = composer2.rememberedValue();
                    if (keysChanged || effectSlot == empty) {
                        SystemBarsLambda systemBarsLambda = new SystemBarsLambda(controller, statusColor, dark, navigationColor);
                        composer2.updateRememberedValue(systemBarsLambda);
                        effectSlot = systemBarsLambda;
                    }
                    composer2.end(false);
                    // SideEffect runs the remembered lambda after each successful composition, so
                    // the bar colors are applied only once the composition has been applied.
                    UiUtilsKt.SideEffect((ActionCallback) effectSlot, composer);
                    // The top part gets a LambdaDispatcher over the view model and navigation
                    // controller. The content gets BigLabScreenContent, which receives every other
                    // field.
                    AppScaffold.show(null, this.colors, ComposableLambdas.composableLambda(composer, 291848675, new LambdaDispatcher(this.viewModel, 13, this.onChange)), null, ComposableSingletons.outerContent, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdas.composableLambda(composer, 1580034954, new BigLabScreenContent(this.onChange, this.viewModel, this.settings, this.expanded, this.callbacks, this.level, this.colors)), composer, 24960, 12582912, 131049);
                    return;
                }
            default:
                {
                    if ((i & 11) == 2 && ((Composer2) composer).getSkipping()) {
                        ((Composer2) composer).skipToGroupEnd();
                        return;
                    }
                    // Builds a switchId 0 copy with the same fields, so the bars and the scaffold
                    // render inside the theme chosen by dark.
                    final boolean dark = this.dark;
                    PreviewTheme.themedContent(dark, ComposableLambdas.composableLambda(composer, -944191096, new SystemBarsEffect(dark, this.colors, this.viewModel, this.onChange, this.settings, this.expanded, this.callbacks, this.level, 0)), composer, 48, 0);
                    return;
                }
        }
    }
}

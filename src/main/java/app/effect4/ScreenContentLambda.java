/*
 * Adapts a two-argument composable call to one of many panel composables, chosen by an integer
 * kind fixed at construction. invoke unboxes the composer and the flag argument and passes them to
 * render. render calls the chosen panel with the stored view model and the stored changed flags,
 * not the flags it was given.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;

import common.CommonKt;

import compose.ComposeRuntime;

import kotlin.Unit;

import expression.ExpressionParser;

import functions.SuspendFunction2;

import compose.runtime.internal.Composer;

public final class ScreenContentLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final int kind;
    public final EditorViewModel viewModel;
    /**
     * Flags captured at construction and reused on every render, whatever flags invoke receives.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the second argument becomes changed and the third
     * becomes kind, so new ScreenContentLambda(vm, 0, 3) renders ChartPanel with changed 0.
     */
    public ScreenContentLambda(EditorViewModel editorViewModel, int i, int i6) {
        super(2);
        this.kind = i6;
        this.viewModel = editorViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed through Number, so any numeric box works; render receives
        // it as i but does not use it.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Each branch sets bit 0 on the stored flags and passes the result through
        // updateChangedFlags before the call; with changed 0, the panel receives
        // updateChangedFlags(1).
        switch (this.kind) {
            // Kinds 0 to 24 each map to one panel; every panel gets the same view model instance
            // held by this lambda.
            case 0:
                UiUtilsKt.EditorPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            // Kinds 1 and 2 render the same ExpressionPanel; the other duplicate pairs below are
            // 10 and 11, 14 and 15, and 22 and 23.
            case 1:
                ExpressionParser.ExpressionPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 2:
                ExpressionParser.ExpressionPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 3:
                ChartUtils.ChartPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 4:
                ChartUtils.ChartToolbar(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 5:
                ChartUtils.ChartOptions(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 6:
                ChartUtils.ChartHeader(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 7:
                ComposeHelpersKt.ContentPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 8:
                ChartUtils.ChartFooter(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 9:
                ChartUtils.ChartSettings(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            // Kinds 10 and 11 both render EditorOverlay.
            case 10:
                UiUtilsKt.EditorOverlay(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 11:
                UiUtilsKt.EditorOverlay(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 12:
                ExpressionParser.ExpressionList(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 13:
                ComposeHelpersKt.DetailsPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 14:
                ChartUtils.ChartSlider(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 15:
                ChartUtils.ChartSlider(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 16:
                ComposeHelpersKt.StatusPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 17:
                CommonKt.MainPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 18:
                ExpressionParser.ExpressionPreview(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 19:
                ChartUtils.ChartPicker(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 20:
                ChartUtils.ChartLayers(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 21:
                CommonKt.SecondaryPanel(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 22:
                ChartUtils.ChartActions(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            case 23:
                ChartUtils.ChartActions(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
            // Kind 24 and any kind not listed above, including negative values, render BottomBar.
            default:
                ComposeHelpersKt.BottomBar(this.viewModel, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return;
        }
    }
}

/*
 * Packs many small view-model actions, log labels and value getters into one callback type, chosen
 * by an integer kind fixed at construction. invoke routes each kind to a helper: runEffectAction
 * for kinds that only change state and return Unit, debugLabel for kinds that build a log string,
 * and pickerValue for kinds 22 and 23, which read the editing StrokeTool. Kind 27 is answered
 * inline. Every helper reads the view model's state at call time rather than caching it, and one
 * instance may create another, as pickerValue does for its log label.
 */
package app.effect4;

import crashreport.CrashReporter;

import app.crop.manipulator.ManipulatorAdapter;
import app.effects2.EditorViewModel;
import app.effects2.EffectDefaults;
import app.effects2.EmptyLayer;
import app.effects2.PanelMode;
import app.effects2.StrokeTool;
import app.effects2.UiEvent;

import app.ui2.AbstractLogMessage;

import collections.CollectionUtils2;

import kotlin.Unit;

import expr.ExprNode;
import expr.Color2;

import functions.ActionCallback;
import functions.Evaluator;

import app.vectors.Vectors;

import strings.StringHelpers;

import app.cache2.AppLogger;
import app.cache2.Holder;

public final class DebugStateLambda extends AbstractLogMessage implements ActionCallback, ma.a_2 {
    /**
     * Selects the behaviour; a value not matched by a helper's switch falls to that helper's
     * default branch.
     */
    public final int kind;
    public final EditorViewModel viewModel;

    public DebugStateLambda(EditorViewModel editorViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    /**
     * Kind 18 casts the gradient holder's value to ExprNode, so any other type there throws
     * ClassCastException. The default branch, reached by kind 0 and unknown kinds, expects
     * layoutMode to hold an Iterable.
     */
    public final String debugLabel() {
        switch (this.kind) {
            case 18:
                Object obj = ((Holder) this.viewModel.gradientState.getValue()).value;
                return "///// valid for ".concat(StringHelpers.truncate(14, ((ExprNode) obj).toString()));
            case 19:
                return "currentParamGroup = " + this.viewModel.defaultPickerTarget.getValue();
            // A missing or non-StrokeTool target is written as the text null; for example, no
            // target gives "#=# get null size value = null".
            case 21:
                StringBuilder sb = new StringBuilder("#=# get ");
                sb.append(this.viewModel.editingTarget.getValue()).append(" size value = ");
                Object value = this.viewModel.editingTarget.getValue();
                StrokeTool strokeTool = value instanceof StrokeTool ? (StrokeTool) value : null;
                return sb.append(strokeTool != null ? Double.valueOf(strokeTool.strokeWidth) : null).toString();
            // Kinds 25 and 26 differ only in the getter or setter prefix. A null activeEffect
            // prints as null, and a value of another type throws ClassCastException.
            case 25:
                return "in getter(), current manip: " + ((ManipulatorAdapter) this.viewModel.activeEffect.getValue());
            case 26:
                return "in setter(), current manip: " + ((ManipulatorAdapter) this.viewModel.activeEffect.getValue());
            default:
                return "current effects: ".concat(CollectionUtils2.joinToString((Iterable) this.viewModel.layoutMode.getValue(), null, null, null, null, 63));
        }
    }

    /**
     * Kinds 24, 28 and any kind without its own case run the filterOffset callback; through
     * invoke, only 24 and 28 reach that branch.
     */
    public final void runEffectAction() {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 3 only clear the rotating flag.
                this.viewModel.isRotating.setValue(Boolean.FALSE);
                return;
            case 2:
                EditorViewModel editorViewModel = this.viewModel;
                // The rotating flag is cleared before the strike callback runs, so the callback
                // already sees rotation off.
                editorViewModel.isRotating.setValue(Boolean.FALSE);
                ((ActionCallback) editorViewModel.strike.getValue()).invoke();
                return;
            case 3:
                this.viewModel.isRotating.setValue(Boolean.FALSE);
                return;
            case 4:
                // The callback's result is cast and unboxed, so a null or non-Boolean result
                // throws. Only true switches to Edit, and the menu mode is set before the
                // enter-editing event is handled.
                if ((Boolean) ((ActionCallback) this.viewModel.shadowColor.getValue()).invoke()) {
                    PanelMode panelMode = PanelMode.Edit;
                    EditorViewModel editorViewModel2 = this.viewModel;
                    editorViewModel2.menuMode.setValue(panelMode);
                    editorViewModel2.handleUiAction(UiEvent.UI_ENTER_EDITING_MODE);
                }
                return;
            case 5:
                // Order: run the fontSize callback, hand the variant "" to the random effect
                // (dashLength), reset the layout to defaults, switch to random mode, then log.
                EditorViewModel editorViewModel5 = this.viewModel;
                ((ActionCallback) editorViewModel5.fontSize.getValue()).invoke();
                ((kotlin.jvm.functions.Function1) editorViewModel5.dashLength.getValue()).invoke("");
                editorViewModel5.layoutMode.setValue(EffectDefaults.DEFAULT);
                PanelMode randomMode = PanelMode.RandomMode;
                editorViewModel5.menuMode.setValue(randomMode);
                CrashReporter.getInstance().log("Enter random mode");
                return;
            case 6:
                this.viewModel.restoreLastGroup();
                return;
            // Kinds 7 and 9 pass the empty variant, and kinds 8 and 10 pass "rp 60"; each pair
            // behaves the same.
            case 7:
                ((kotlin.jvm.functions.Function1) this.viewModel.dashLength.getValue()).invoke("");
                return;
            case 8:
                ((kotlin.jvm.functions.Function1) this.viewModel.dashLength.getValue()).invoke("rp 60");
                return;
            case 9:
                ((kotlin.jvm.functions.Function1) this.viewModel.dashLength.getValue()).invoke("");
                return;
            case 10:
                ((kotlin.jvm.functions.Function1) this.viewModel.dashLength.getValue()).invoke("rp 60");
                return;
            case 11:
                this.viewModel.setAutoPlay(false);
                return;
            case 12:
                this.viewModel.setEnabled(false);
                return;
            // Case 13 runs the brushSoftness callback before disabling, while case 12 only
            // disables.
            case 13:
                EditorViewModel editorViewModel3 = this.viewModel;
                ((ActionCallback) editorViewModel3.brushSoftness.getValue()).invoke();
                editorViewModel3.setEnabled(false);
                return;
            case 14:
                EditorViewModel editorViewModel4 = this.viewModel;
                // The last group is restored before the exit-quick-looks event is handled.
                editorViewModel4.restoreLastGroup();
                editorViewModel4.handleUiAction(UiEvent.UI_EXIT_QUICK_LOOKS);
                return;
            case 15:
                this.viewModel.clearActiveSelection();
                return;
            case 16:
                this.viewModel.lastTouch.setValue(null);
                return;
            case 17:
                // Stores whatever the vignette callback returns as the new previewRef.
                this.viewModel.previewRef.setValue(((ActionCallback) this.viewModel.vignette.getValue()).invoke());
                return;
            case 20:
                this.viewModel.setTouchClient(EmptyLayer.EMPTY);
                return;
            case 24:
                ((ActionCallback) this.viewModel.filterOffset.getValue()).invoke();
                return;
            default:
                ((ActionCallback) this.viewModel.filterOffset.getValue()).invoke();
                return;
        }
    }

    /**
     * Both branches treat a target that is not a StrokeTool as missing and return a fallback
     * number instead of throwing: 0.0 width for kind 22, and 1.0 scale for kind 23 or any other
     * kind.
     */
    public final Double pickerValue() {
        switch (this.kind) {
            case 22:
                // Hands the logger a kind-21 instance rather than a built string; that instance's
                // invoke builds the case-21 label from the same editingTarget.
                AppLogger.INSTANCE.debugLazy("getPickerData", new DebugStateLambda(this.viewModel, 21));
                Object value = this.viewModel.editingTarget.getValue();
                StrokeTool strokeTool = value instanceof StrokeTool ? (StrokeTool) value : null;
                return Double.valueOf(strokeTool != null ? strokeTool.strokeWidth : 0.0d);
            default:
                Object value2 = this.viewModel.editingTarget.getValue();
                StrokeTool strokeTool2 = value2 instanceof StrokeTool ? (StrokeTool) value2 : null;
                return Double.valueOf(strokeTool2 != null ? strokeTool2.scale : 1.0d);
        }
    }

    /**
     * p returns exactly what invoke returns for this kind.
     */
    @Override // ma.a_2
    public final Object p() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                runEffectAction();
                return unit;
            case 2:
                runEffectAction();
                return unit;
            case 3:
                runEffectAction();
                return unit;
            case 4:
                runEffectAction();
                return unit;
            case 5:
                runEffectAction();
                return unit;
            case 6:
                runEffectAction();
                return unit;
            case 7:
                runEffectAction();
                return unit;
            case 8:
                runEffectAction();
                return unit;
            case 9:
                runEffectAction();
                return unit;
            case 10:
                runEffectAction();
                return unit;
            case 11:
                runEffectAction();
                return unit;
            case 12:
                runEffectAction();
                return unit;
            case 13:
                runEffectAction();
                return unit;
            case 14:
                runEffectAction();
                return unit;
            case 15:
                runEffectAction();
                return unit;
            case 16:
                runEffectAction();
                return unit;
            case 17:
                runEffectAction();
                return unit;
            case 18:
                return debugLabel();
            case 19:
            case 21:
            case 25:
            case 26:
                return debugLabel();
            case 20:
                runEffectAction();
                return unit;
            case 22:
                return pickerValue();
            case 23:
                return pickerValue();
            case 24:
                runEffectAction();
                return unit;
            case 27:
                // Only a StrokeTool target with a non-null brush yields its colour as a vector.
                Object value = this.viewModel.editingTarget.getValue();
                StrokeTool strokeTool = value instanceof StrokeTool ? (StrokeTool) value : null;
                Color2 color2 = strokeTool != null ? strokeTool.brush : null;
                // Falls back to the zero vector when no StrokeTool or brush is present.
                return color2 != null ? color2.toVector3() : Vectors.ZERO;
            // Kind 28 reaches runEffectAction's default branch, the same filterOffset call as kind
            // 24.
            case 28:
                runEffectAction();
                return unit;
            default:
                return debugLabel();
        }
    }
}

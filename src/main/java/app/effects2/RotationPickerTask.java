/*
 * On invoke, reads the current rotation from a node and publishes a slider model for editing it to
 * a state flow. It then hands the same value to the editor view model as the pending value.
 */
package app.effects2;

import app.actions.PickerCallbacks;
import app.cache2.AppLogger;
import app.effect4.ValueChangeHandler;
import app.export.LogEvent;
import app.functions.ActionCallback;
import functions.Evaluator;
import app.ranges.Range;
import app.ui2.AbstractLogMessage;
import expr.MatrixScaleNodeRef;
import expr.NodeRef;
import expr.VoidType;
import kotlin.Unit;

public final class RotationPickerTask extends AbstractLogMessage implements ActionCallback {
    public final EditorViewModel callback;
    public final kotlinx.coroutines.flow.MutableStateFlow target;
    public final NodeRef label;
    public final String source;
    public final String title;
    public final Evaluator value;
    public final int mode;

    /**
     * The title is always "Rotation"; the string argument becomes the slider's source, and the
     * picker callbacks feed the change handler.
     */
    public RotationPickerTask(int i, kotlinx.coroutines.flow.e1_2 stateFlow, String str, MatrixScaleNodeRef matrixScaleNodeRef, EditorViewModel editorViewModel, PickerCallbacks pickerCallbacks) {
        super(0);
        this.mode = i;
        this.target = stateFlow;
        this.source = str;
        this.label = matrixScaleNodeRef;
        this.title = "Rotation";
        this.callback = editorViewModel;
        this.value = pickerCallbacks;
    }

    @Override // app.functions.ActionCallback
    public final Object invoke() {
        // Only modes of 50 or more log the picker click.
        if (this.mode >= 50) {
            AppLogger.INSTANCE.debugLazy("PickerData", LogEvent.MATRIX_PICKER_CLICK);
        }
        // Mode 0 reads the node's Number constant as a Double, giving 0.0 when there is none.
        NumericValueTask numericValueTask = new NumericValueTask(this.label, 0);
        ((Number) numericValueTask.invoke()).doubleValue();
        NodeRef nodeRef = this.label;
        // The three ranges are minus pi to pi, minus 1,000,000 to 1,000,000, and minus pi to pi
        // again. They are passed with 10.0 and the text "radians as degrees", and the change
        // handler writes edits back through label.
        SliderOperation rotationPickerModel = new SliderOperation(this.source, nodeRef, numericValueTask, new ValueChangeHandler(nodeRef, this.value, 1), new Range(-3.141592653589793d, 3.141592653589793d), new Range(-1000000.0d, 1000000.0d), new Range(-3.141592653589793d, 3.141592653589793d), 10.0d, VoidType.INSTANCE, "radians as degrees", this.title);
        ((kotlinx.coroutines.flow.e1_2) this.target).j(rotationPickerModel);
        // The value is read again after publishing, so it reflects the node at this moment.
        this.callback.setPendingValue(numericValueTask.invoke());
        return Unit.INSTANCE;
    }
}

/*
 * Applies a value chosen in a numeric picker to an expression node. It optionally rounds the
 * value, mirrors it into the editor's pending value when the active selection is the matching
 * slider type, logs it, and stores it as a ConstantExpr. Kind 0 serves SliderParameter and accepts
 * any object; kind 1 serves SliderOperation and requires a Number.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import kotlin.Unit;
import expr.ConstantExpr;
import expr.NumericValue;
import expr.UnspecifiedValue;
import functions.Evaluator;
import intrinsics.Intrinsics;

public final class NumericPickerHandler extends AbstractLogMessage implements Evaluator {
    public final int kind;
    /**
     * A value of 1 turns on integer rounding; any other value stores the number unchanged.
     */
    public final int mode;
    public final EditorViewModel model;
    public final NumericValue nodeRef;

    public NumericPickerHandler(int i, EditorViewModel editorState, NumericValue numericValue, int i2) {
        super(1);
        this.kind = i2;
        this.mode = i;
        this.model = editorState;
        this.nodeRef = numericValue;
    }

    @Override // functions.Evaluator
    public final Object evaluate(Object obj) {
        int i2 = this.kind;
        NumericValue numericValue = this.nodeRef;
        EditorViewModel editorViewModel = this.model;
        int i3 = this.mode;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "numval");
                // Input that is not a Double, such as an Integer, leaves the stored value as
                // UnspecifiedValue.
                Object number = UnspecifiedValue.INSTANCE;
                if (obj instanceof Double) {
                    double doubleValue = ((Number) obj).doubleValue();
                    if (i3 != 1) {
                        number = Double.valueOf(doubleValue);
                    } else {
                        // Integer mode: round finite values, replace infinite and NaN with zero
                        number = Double.valueOf((double) (!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue)
                                ? ComposeHelpersKt.roundDoubleToInt(((Number) obj).doubleValue()) : 0));
                    }
                }
                // The pending value moves only while a SliderParameter is selected, but the node
                // is written in every case.
                if (editorViewModel.activeSelection.getValue() instanceof SliderParameter) {
                    editorViewModel.setPendingValue(number);
                }
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.debugLazy("getPickerData", new NumberPickerModel(number, numericValue, 0));
                // A log entry is made under the same tag both before and after the node is
                // replaced.
                numericValue.setNode(new ConstantExpr(number));
                appLogger.debugLazy("getPickerData", new PickerValueProvider(numericValue, 1));
                return Unit.INSTANCE;
            default:
                // A non-Number argument fails this cast, and a null argument fails the unboxing.
                double doubleValue2 = ((Number) obj).doubleValue();
                Number number2;
                if (i3 == 1) {
                    // In mode 1 the stored number is the result of roundDoubleToInt, or 0 for
                    // infinite or NaN input.
                    number2 = !Double.isInfinite(doubleValue2) && !Double.isNaN(doubleValue2)
                            ? ComposeHelpersKt.roundDoubleToInt(doubleValue2) : 0;
                } else {
                    number2 = doubleValue2;
                }
                if (editorViewModel.activeSelection.getValue() instanceof SliderOperation) {
                    // The pending value always receives a double, whatever number type the node
                    // stores.
                    editorViewModel.setPendingValue(number2.doubleValue());
                }
                AppLogger appLogger2 = AppLogger.INSTANCE;
                appLogger2.debugLazy("getPickerData", new NumberPickerModel(number2, numericValue, 1));
                numericValue.setNode(new ConstantExpr(number2));
                appLogger2.debugLazy("getPickerData", new PickerValueProvider(numericValue, 3));
                return Unit.INSTANCE;
        }
    }
}

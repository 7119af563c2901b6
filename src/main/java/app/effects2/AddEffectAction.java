/*
 * Builds a slider editor for one numeric node and makes it the editor's active selection. call()
 * runs addEffect for every kind. Kind 0 produces a SliderParameter wired to a kind-0
 * NumericPickerHandler, and any other kind produces a SliderOperation wired to a kind-1 handler.
 * The constructor stores each argument as given, and addEffect forwards them unchanged, so the
 * caller fixes every label, range and default value at construction.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import expr.BaseProcedure;
import expr.NumericValue;
import functions.ActionCallback;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlinx.coroutines.flow.e1_2;

public final class AddEffectAction extends AbstractLogMessage implements ActionCallback {
    public final double baseValue;
    public final String description;
    public final EditorViewModel editorState;
    public final ClosedFloatingPointRange inputOne;
    public final ClosedFloatingPointRange inputThree;
    public final ClosedFloatingPointRange inputTwo;
    /**
     * Selects the branch in addEffect: 0 picks SliderParameter, and every other value picks
     * SliderOperation.
     */
    public final int kind;
    public final BaseProcedure mode;
    public final String name;
    public final NumericValue nodeRef;
    /**
     * Passed both as the handler's mode, where 1 makes it round picked values, and as the
     * parameter's index argument.
     */
    public final int paramIndex;
    public final String unit;
    public final String tooltip;

    public AddEffectAction(EditorViewModel editorViewModel, String str, NumericValue numericValue, int i, ClosedFloatingPointRange inputValue, ClosedFloatingPointRange inputValue2, ClosedFloatingPointRange inputValue3, double d, BaseProcedure baseProcedure, String str2, String str3, String str4, int i2) {
        super(0);
        this.kind = i2;
        this.editorState = editorViewModel;
        this.name = str;
        this.nodeRef = numericValue;
        this.paramIndex = i;
        this.inputOne = inputValue;
        this.inputTwo = inputValue2;
        this.inputThree = inputValue3;
        this.baseValue = d;
        this.mode = baseProcedure;
        this.unit = str2;
        this.description = str3;
        this.tooltip = str4;
    }

    @Override // functions.ActionCallback
    public final Object call() {
        // Both branches do the same work; addEffect examines the kind again itself.
        switch (this.kind) {
            case 0:
                addEffect();
                return Unit.INSTANCE;
            default:
                addEffect();
                return Unit.INSTANCE;
        }
    }

    public final void addEffect() {
        int i = this.kind;
        String str = this.tooltip;
        String str2 = this.description;
        String str3 = this.unit;
        BaseProcedure baseProcedure = this.mode;
        double d = this.baseValue;
        ClosedFloatingPointRange inputValue = this.inputThree;
        ClosedFloatingPointRange inputValue2 = this.inputTwo;
        ClosedFloatingPointRange inputValue3 = this.inputOne;
        int i2 = this.paramIndex;
        NumericValue numericValue = this.nodeRef;
        String str4 = this.name;
        EditorViewModel editorViewModel = this.editorState;
        switch (i) {
            case 0:
                // Provider kind 2 goes with this branch. The same provider instance is handed to
                // the parameter and also read below for the starting pending value.
                PickerValueProvider pickerValueProvider = new PickerValueProvider(numericValue, 2);
                e1_2 valueFlow = editorViewModel.activeSelection;
                // The three ranges reach the constructor in the order inputOne, inputTwo,
                // inputThree, even though the local names run the other way.
                SliderParameter sliderParameter = new SliderParameter(str4, numericValue, pickerValueProvider, new NumericPickerHandler(i2, editorViewModel, numericValue, 0), i2, inputValue3, inputValue2, inputValue, d, baseProcedure, str3, str2, str);
                valueFlow.j(sliderParameter);
                // Seeds the pending value from the provider's current reading of the node, after
                // the new selection has been published.
                editorViewModel.setPendingValue(pickerValueProvider.call());
                return;
            default:
                PickerValueProvider pickerValueProvider2 = new PickerValueProvider(numericValue, 4);
                // Handler kind 1 checks for SliderOperation, so it must pair with this parameter
                // type.
                SliderOperation numberParameter = new SliderOperation(str4, numericValue, pickerValueProvider2, new NumericPickerHandler(i2, editorViewModel, numericValue, 1), i2, inputValue3, inputValue2, inputValue, d, baseProcedure, str3, str2, str);
                editorViewModel.activeSelection.j(numberParameter);
                editorViewModel.setPendingValue(pickerValueProvider2.call());
                return;
        }
    }
}

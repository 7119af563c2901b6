/*
 * Callback that opens a slider on a numeric node when invoked. It builds a NumericValueTask for
 * the node and wraps it, with a ValueChangeHandler, in a SliderOperation. It then publishes that
 * operation to the picker model flow and stores the task's value as the view model's pending
 * value.
 */
package app.effects2;

import app.effect4.ValueChangeHandler;
import expr.AbstractMatrixNode;
import expr.NodeRef;

public final class ParamUpdater extends na.j_2 implements ma.a_2 {
  public final EditorViewModel $vModel;
  public final kotlinx.coroutines.flow.MutableStateFlow $pickerModel;
  public final String $id;
  public final NodeRef $num;
  public final functions.Evaluator $mapper;
  public final String $valueText;
  public final String $valueHint;

  public ParamUpdater(kotlinx.coroutines.flow.e1_2 pickerModel, String id, AbstractMatrixNode num, String valueText,
      String valueHint, EditorViewModel vModel, functions.Evaluator mapper) {
    super(0);
    this.$pickerModel = pickerModel;
    this.$id = id;
    this.$num = num;
    this.$mapper = mapper;
    this.$valueText = valueText;
    this.$valueHint = valueHint;
    this.$vModel = vModel;
  }

  @Override
  public final Object p() {
    NumericValueTask numericValueTask = new NumericValueTask(this.$num, 1);
    ((Number) numericValueTask.p()).doubleValue();
    // The ranges passed are -10 to 10, -1,000,000 to 1,000,000 and -1 to 1, followed by 10.0;
    // which slider limit each one sets is decided inside SliderOperation.
    SliderOperation task = new SliderOperation(this.$id, this.$num, numericValueTask,
        new ValueChangeHandler(this.$mapper, this.$num),
        new ta.a_2(-10.0, 10.0),
        new ta.a_2(-1000000.0, 1000000.0),
        new ta.a_2(-1.0, 1.0),
        10.0,
        expr.VoidType.INSTANCE, this.$valueText, this.$valueHint);
    ((kotlinx.coroutines.flow.e1_2) this.$pickerModel).j(task);
    // The task is read again here instead of reusing the earlier read, so the pending value is
    // taken after the slider has been published.
    this.$vModel.setPendingValue(numericValueTask.p());
    return kotlin.Unit.INSTANCE;
  }
}

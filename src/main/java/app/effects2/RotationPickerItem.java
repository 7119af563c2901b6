/*
 * Parameter items for picker-driven values, built along three routes. The first uses the label as
 * text and the hint as value, wrapping a ParamUpdater that receives the label as its value hint.
 * The second uses the fixed text "Rotation" and value "Angle" with a RotationPickerTask. The third
 * builds a type-5 item at level 15 whose callback invokes an ActionTask.
 */
package app.effects2;

import expr.AbstractMatrixNode;
import expr.NodeRef;
import java.util.Set;

public final class RotationPickerItem extends ParamItem {
  public RotationPickerItem(EditorViewModel vModel, AbstractMatrixNode num, kotlinx.coroutines.flow.e1_2 pickerModel,
      functions.Evaluator mapper, String text, String label, String hint, String id, Set groups, int priority, int i) {
    // Bit 1024 of i replaces the priority with 5, so i=1024 with priority 9 gives 5, while i=0
    // keeps 9.
    super(2, label, hint, id, groups, (i & 1024) != 0 ? 5 : priority,
        new ParamUpdater(pickerModel, id, num, null, label, vModel, mapper));
    n6.b_2.B(vModel, "vModel");
    n6.b_2.B(pickerModel, "pickerModel");
    n6.b_2.B(text, "text");
    n6.b_2.B(id, "id");
    n6.b_2.B(groups, "groups");
  }

  public RotationPickerItem(EditorViewModel vModel, expr.MatrixScaleNodeRef mat3, kotlinx.coroutines.flow.e1_2 pickerModel,
      app.actions.PickerCallbacks mapper, String text, String id, Set groups) {
    // Defaults the level to 5, the same value the 1024 flag selects in the first constructor.
    this(vModel, mat3, pickerModel, mapper, text, id, groups, 5);
  }

  public RotationPickerItem(EditorViewModel vModel, expr.MatrixScaleNodeRef mat3, kotlinx.coroutines.flow.e1_2 pickerModel,
      app.actions.PickerCallbacks mapper, String text, String id, Set groups, int priority) {
    super(2, "Rotation", "Angle", id, groups, priority,
        new RotationPickerTask(priority, pickerModel, id, mat3, vModel, mapper));
    n6.b_2.B(vModel, "vModel");
    n6.b_2.B(pickerModel, "pickerModel");
    n6.b_2.B(text, "text");
    n6.b_2.B(id, "id");
    n6.b_2.B(groups, "groups");
  }

  public RotationPickerItem(NodeRef nodeRef, kotlinx.coroutines.flow.e1_2 pickerModel, ActionFunction function,
      app.actions.PickerCallbacks mapper, String text, String hint, String id, Set groups) {
    // Level 15 is above 10, so an ItemList holding this item keeps it in its summary.
    super(5, text, hint, id, groups, 15, (ma.a_2) new ActionTask(function, 5, nodeRef)::invoke);
    n6.b_2.B(nodeRef, "nodeRef");
    n6.b_2.B(pickerModel, "pickerModel");
    n6.b_2.B(id, "id");
    n6.b_2.B(groups, "groups");
  }
}

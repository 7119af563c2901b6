/*
 * Type-2 parameter item with text "Scaling" and value "Scaling" at level 5, whose provider is an
 * IapTask built from the picker model, id, magnitude node, view model and mapper.
 */
package app.effects2;

import java.util.Set;

public final class ScalingParamItem extends ParamItem {
  public ScalingParamItem(EditorViewModel vModel, expr.MagnitudeNode num, kotlinx.coroutines.flow.e1_2 pickerModel,
      app.actions.PickerCallbacks mapper, String text, String id, Set groups) {
    super(2, "Scaling", "Scaling", id, groups, 5,
        new app.iap.IapTask(pickerModel, id, num, vModel, mapper));
    n6.b_2.B(vModel, "vModel");
    n6.b_2.B(pickerModel, "pickerModel");
    n6.b_2.B(text, "text");
    n6.b_2.B(id, "id");
  }
}

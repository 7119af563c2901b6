package app.effects2;

import app.expr.ScalingNodeRef;
import app.mapping.ValueMapper;
import app.scaling.ScalingTask;
import java.util.Set;

public final class ScalingParamItem extends ParamItem {
  public ScalingParamItem(EditorViewModel vModel, ScalingNodeRef num, kotlinx.coroutines.flow.e1_2 pickerModel,
      ValueMapper mapper, String text, String id, Set groups) {
    n6.b_2.B(vModel, "vModel");
    n6.b_2.B(pickerModel, "pickerModel");
    n6.b_2.B(text, "text");
    n6.b_2.B(id, "id");
    // Fixed type 2, priority 5, and "Scaling" as both text and value; the text argument does not
    // reach the item.
    super(2, "Scaling", "Scaling", id, groups, 5,
        new ScalingTask(pickerModel, id, num, vModel, mapper));
  }
}

/*
 * Leaf of the item tree for one editable parameter: a numeric type code, display text, a value, an
 * id, optional options and an action callback. getAllItems always returns h6.a_2.E0 applied to
 * this item. getChildren returns the same only when ActionFunction.Step11 yields true for the
 * item, and otherwise returns da.v_2.x.
 */
package app.effects2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamItem extends ItemBase {
  public final int type;
  public final String text;
  public final Object value;
  public final String itemId;
  public final Map options;
  public final functions.ActionCallback provider;

  public ParamItem(int type, String text, Object value, String itemId,
      Map options, Set groups, int priority, functions.ActionCallback provider) {
    super(groups, priority);
    l.a_2.v(type, "type");
    n6.b_2.B(text, "text");
    n6.b_2.B(itemId, "id");
    n6.b_2.B(groups, "groups");

    this.type = type;
    this.text = text;
    this.value = value;
    this.itemId = itemId;
    this.options = options;
    this.provider = provider;
  }

  public ParamItem(int type, String text, Object value, String itemId, Set groups,
      int priority, functions.ActionCallback provider) {
    // Passes null for options, so items built through this constructor carry no option map.
    this(type, text, value, itemId, null, groups, priority, provider);
  }

  @Override
  public final List getChildren() {
    if (((Boolean) ActionFunction.Step11.G(this)).booleanValue()) {
      return h6.a_2.E0(this);
    }
    return da.v_2.x;
  }

  @Override
  public final List getAllItems() {
    return h6.a_2.E0(this);
  }

  @Override
  public final String getId() {
    return this.itemId;
  }

  @Override
  public final String toString() {
    return this.text;
  }
}

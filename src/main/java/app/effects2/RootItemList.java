/*
 * Shared root list titled "." with level 0, whose child and all-item queries return da.v_2.x
 * without walking its items.
 */
package app.effects2;

import java.util.List;

public final class RootItemList extends ItemList {
  public static final RootItemList INSTANCE = new RootItemList();

  public RootItemList() {
    super(da.v_2.x,
        da.x_2.x,
        Integer.valueOf(0),
        ".");
  }

  @Override
  public final List getChildren() {
    return da.v_2.x;
  }

  @Override
  public final List getAllItems() {
    return da.v_2.x;
  }
}

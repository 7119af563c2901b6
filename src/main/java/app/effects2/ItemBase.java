/*
 * Base for item-tree nodes that hold a group set and an integer level, with subclasses supplying
 * children, all items and an id.
 */
package app.effects2;

import java.util.List;
import java.util.Set;

public abstract class ItemBase {
  public final Set groups;
  public final int level;

  public ItemBase(Set groups, int level) {
    this.groups = groups;
    this.level = level;
  }

  public abstract List getChildren();

  public abstract List getAllItems();

  public abstract String getId();
}

/*
 * Groups child items under an optional title and derives its level and a summary from them. With
 * no explicit priority, the level is the highest child level, or 10 for an empty list. The summary
 * keeps children above level 10 and otherwise falls back to the single highest-level child. Child
 * and all-item queries join each child's results in list order, and the id is the title or a
 * string built from the items.
 */
package app.effects2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ItemList extends ItemBase {
  public final List<ItemBase> items;
  public final String title;
  public final List<ItemBase> summary;

  public ItemList(List items, Set groups, Integer priority, String title) {
    super(groups, priority != null ? priority.intValue() : computePriority(items));
    n6.b_2.B(items, "list");
    n6.b_2.B(groups, "groups");
    this.items = items;
    this.title = title;
    List visibleItems = new ArrayList<>();
    for (Object item : this.items) {
      // Only levels strictly above 10 count, so a child at exactly 10 stays out of the summary.
      if (((ItemBase) item).level > 10) visibleItems.add(item);
    }
    // Example: children at levels 3, 7 and 7 give no visible items, so the summary becomes the
    // first level-7 child, because the strict less-than in computeVeryHighestPriority keeps the
    // earlier of two equal levels.
    if (visibleItems.isEmpty()) {
      ItemBase item = computeVeryHighestPriority(this.items);
      visibleItems = item != null ? h6.a_2.E0(item) : da.v_2.x;
    }
    this.summary = visibleItems;
  }

  public ItemList(List items, Set groups, Integer priority, String title, int mask) {
    // Bit 4 of mask drops the given priority so the level is computed from the items, and bit 8
    // drops the title so getId builds one from the items.
    this(items, groups, (mask & 4) != 0 ? null : priority, (mask & 8) != 0 ? null : title);
  }

  @Override
  public List getChildren() {
    List collection = new ArrayList<>();
    for (Object item : this.items) {
      da.s_2.o1(((ItemBase) item).getChildren(), collection);
    }
    return collection;
  }

  @Override
  public List getAllItems() {
    List collection = new ArrayList<>();
    for (Object item : this.items) {
      da.s_2.o1(((ItemBase) item).getAllItems(), collection);
    }
    return collection;
  }

  @Override
  public final String getId() {
    String title = this.title;
    return title != null ? title : computeTitle(this.items);
  }

  /**
   * The value 10 survives only for an empty list, since otherwise the first child seeds the
   * maximum; children at levels 2 and 4 give 4, below the default.
   */
  private static int computePriority(List items) {
    int maxPriority = 10;
    Iterator<ItemBase> it = items.iterator();
    if (it.hasNext()) {
      maxPriority = it.next().level;
      while (it.hasNext()) {
        int nextPriority = it.next().level;
        if (maxPriority < nextPriority) {
          maxPriority = nextPriority;
        }
      }
    }
    return maxPriority;
  }

  private static ItemBase computeVeryHighestPriority(List items) {
    Iterator<ItemBase> it = items.iterator();
    if (!it.hasNext()) return null;
    ItemBase elem1 = it.next();
    while (it.hasNext()) {
      ItemBase elem2 = it.next();
      if (elem1.level < elem2.level) {
        elem1 = elem2;
      }
    }
    return elem1;
  }

  private static String computeTitle(List items) {
    return da.t_2.K1(items, null, null, null, null, 63);
  }
}

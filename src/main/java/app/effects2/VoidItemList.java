/*
 * Effect list named "void" with kind Normal, whose contents are fixed at construction to da.v_2.x.
 * Size, lookups, containment checks, iteration and sublists all forward to that one backing list.
 * Its behaviour therefore matches exactly what that list holds, including how it handles bad
 * indices.
 */
package app.effects2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class VoidItemList extends EffectList {
  /**
   * Final and assigned once, so nothing in this class replaces the backing list, and getItems
   * hands out the same reference.
   */
  public final List items;

  public VoidItemList() {
    super("void", NodeKind.Normal);
    this.items = da.v_2.x;
  }

  @Override
  public final int getSize() {
    return this.items.size();
  }

  @Override
  public final int indexOf(Effect element) {
    n6.b_2.B(element, "element");
    return this.items.indexOf(element);
  }

  @Override
  public final int lastIndexOf(Effect element) {
    n6.b_2.B(element, "element");
    return this.items.lastIndexOf(element);
  }

  @Override
  public final boolean containsAll(Collection elements) {
    n6.b_2.B(elements, "elements");
    return this.items.containsAll(elements);
  }

  @Override
  public final Effect get(int index) {
    return (Effect) this.items.get(index);
  }

  @Override
  public final boolean isEmpty() {
    return this.items.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return this.items.iterator();
  }

  @Override
  public final ListIterator listIterator() {
    return this.items.listIterator();
  }

  @Override
  public final ListIterator listIterator(int index) {
    return this.items.listIterator(index);
  }

  public final List getItems() {
    return this.items;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    return this.items.subList(fromIndex, toIndex);
  }

  @Override
  public final boolean contains(Effect element) {
    n6.b_2.B(element, "element");
    return this.items.contains(element);
  }
}

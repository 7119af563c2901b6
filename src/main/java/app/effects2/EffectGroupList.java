/*
 * Keeps a list of EffectGroup objects together with a name-to-group index, and tells observers
 * after every change. Each mutating method first updates groupsByName, then the groups list, then
 * calls observable.accept(this), so observers always see both views already updated. Lookups by
 * name go through findGroup, while membership, size and iteration read only the list. The observer
 * methods clear2, accept, add2 and remove2 pass straight through to the wrapped collector.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.cache2.ObservableItemCollector;
import app.cache2.ObserverCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import text.LazyText;

public final class EffectGroupList implements Collection, ObservableItemCollector, oa.b_2 {
    /**
     * The ordered groups, which may hold two groups with the same name; the index keeps only the
     * last one added under that name.
     */
    public final List groups;
    public final ObservableItemCollector observable;
    public final LinkedHashMap groupsByName;

    // bits of defaultsMask mark arguments left at their defaults
    public EffectGroupList(ArrayList groups, int defaultsMask) {
        // Bit 1 discards the groups argument and starts from a new empty list; bit 2 creates a
        // fresh ObserverCollection, and without it observable is null.
        if ((defaultsMask & 1) != 0) {
            groups = new ArrayList<>();
        }
        ObserverCollection observers;
        if ((defaultsMask & 2) != 0) {
            observers = new ObserverCollection();
        } else {
            observers = null;
        }
        n6.b_2.B(groups, "groups");
        n6.b_2.B(observers, "observable");
        this.groups = groups;
        observable = observers;
        int capacity = q6.e_2.J0(da.q_2.k1(groups));
        // The index starts with room for at least 16 entries: a computed capacity of 4 becomes 16,
        // while 40 stays 40.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = groups.iterator();
        // Indexes every starting group by its name. With two groups named "blur", the later one
        // wins in the map, but both stay in the list.
        while (iterator.hasNext()) {
            Object element;
            Object value = element = iterator.next();
            map.put(((EffectGroup) element).name, value);
        }
        groupsByName = da.b0_2.v1(map);
    }

    @Override
    public final boolean add(Object o) {
        EffectGroup group = (EffectGroup) o;
        n6.b_2.B(group, "group");
        // A group whose name is already indexed replaces the old entry, even though the older
        // group stays in the list.
        groupsByName.put(group.name, group);
        boolean added = groups.add(group);
        // Observers are told about the change even when the list reports that nothing was added.
        observable.accept(this);
        return added;
    }

    @Override
    public final boolean addAll(Collection efs) {
        n6.b_2.B(efs, "efs");
        Iterator iterator = ((Iterable) efs).iterator();
        // Indexes each incoming group before the bulk add. Any element that is not an EffectGroup
        // fails on the cast before the list changes.
        while (iterator.hasNext()) {
            EffectGroup group = (EffectGroup) iterator.next();
            groupsByName.put(group.name, group);
        }
        boolean added = groups.addAll(efs);
        observable.accept(this);
        return added;
    }

    @Override
    public final void clear() {
        groupsByName.clear();
        groups.clear();
        observable.accept(this);
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not an EffectGroup is reported as absent. Real groups are matched by
        // the list's equals check, not by name.
        if (!(o instanceof EffectGroup)) {
            int i = 6 | 0;
            return false;
        }
        EffectGroup group = (EffectGroup) o;
        n6.b_2.B(group, "element");
        return groups.contains(group);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        n6.b_2.B(elements, "elements");
        return groups.containsAll(elements);
    }

    @Override
    public final void clear2() {
        observable.clear2();
    }

    @Override
    public final boolean isEmpty() {
        return groups.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return groups.iterator();
    }

    @Override
    public final void accept(Object o) {
        EffectGroupList value = (EffectGroupList) o;
        n6.b_2.B(value, "value");
        observable.accept(value);
    }

    @Override
    public final void add2(Object o) {
        ma.k_2 observer = (ma.k_2) o;
        n6.b_2.B(observer, "observer");
        observable.add2(observer);
    }

    @Override
    public final void remove2(Object o) {
        ma.k_2 observer = (ma.k_2) o;
        n6.b_2.B(observer, "observer");
        observable.remove2(observer);
    }

    public final EffectGroup findGroup(String name) {
        // Returns null when no group has this name. The log message is built lazily from the name,
        // the result and this list.
        EffectGroup group = (EffectGroup) groupsByName.get(name);
        AppLogger.INSTANCE.debugLazy("EffectNavigator", new LazyText(name, group, this, 24));
        return group;
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof EffectGroup)) {
            return false;
        }
        EffectGroup group = (EffectGroup) o;
        n6.b_2.B(group, "group");
        // Drops whatever group is indexed under this name, even when that group is a different
        // object from the one being removed.
        groupsByName.remove(group.name);
        boolean removed = groups.remove(group);
        observable.accept(this);
        return removed;
    }

    @Override
    public final boolean removeAll(Collection efs) {
        n6.b_2.B(efs, "efs");
        Iterator iterator = ((Iterable) efs).iterator();
        while (iterator.hasNext()) {
            EffectGroup group = (EffectGroup) iterator.next();
            groupsByName.remove(group.name);
        }
        boolean removed = groups.removeAll(efs);
        observable.accept(this);
        return removed;
    }

    @Override
    public final boolean retainAll(Collection efs) {
        n6.b_2.B(efs, "efs");
        // Always ends by throwing ca.e_2, so neither the list nor the index changes here.
        throw new ca.e_2();
    }

    @Override
    public final int size() {
        return groups.size();
    }

    @Override
    public final Object[] toArray() {
        // Both array forms go through Kotlin's collection helper, which reads size() and
        // iterator() from this list.
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        n6.b_2.B(array, "array");
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }
}

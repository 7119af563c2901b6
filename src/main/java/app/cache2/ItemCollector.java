/*
 * Contract for clearing a collection and for adding or removing single elements of any type.
 */
package app.cache2;

public interface ItemCollector {
    void clear2();

    void add2(Object element);

    void remove2(Object element);
}

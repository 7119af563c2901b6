/*
 * Adds one method to ItemCollector, which receives a single node object.
 */
package app.cache2;

public interface ObservableItemCollector extends ItemCollector {
    void accept(Object node);
}

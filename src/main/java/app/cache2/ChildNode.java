/*
 * Links one payload to its parent in a TimestampedHeadList chain, stamping it with System.nanoTime
 * and a depth of one more than the parent's length.
 */
package app.cache2;

public final class ChildNode extends TimestampedHeadList {
    public final int depth;
    public final TimestampedHeadList parent;
    public final Object payload;
    public final long timestamp;

    public ChildNode(TimestampedHeadList timestampedHeadList, Object obj) {
        this.parent = timestampedHeadList;
        this.payload = obj;
        this.timestamp = System.nanoTime();
        // Counting from a RootNode of length 0, successive children get depths 1, 2, 3.
        this.depth = timestampedHeadList.getLength() + 1;
    }

    @Override
    public int getLength() {
        return this.depth;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}

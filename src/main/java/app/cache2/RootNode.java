/*
 * Zero-length start of a TimestampedHeadList chain; ChildNode depths count up from it.
 */
package app.cache2;

public final class RootNode extends TimestampedHeadList {
    @Override
    public int getLength() {
        return 0;
    }
}

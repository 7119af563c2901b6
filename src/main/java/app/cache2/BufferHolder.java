/*
 * Holds one Path2 ring buffer with room for four entries.
 */
package app.cache2;

public final class BufferHolder {
    public final Path2 buffer = new Path2(4);
}

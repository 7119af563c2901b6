/*
 * Wraps a single immutable long in an n6.b_2 subtype.
 */
package app.dispatch;

public final class TimestampHolder extends n6.b_2 {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }
}

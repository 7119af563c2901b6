/*
 * Wraps one long. SurfaceLambda sends instances of it through a channel.
 */
package app.dispatch;

public final class DurationHolder extends n6.b_2 {
    public final long value;

    public DurationHolder(long value) {
        this.value = value;
    }
}

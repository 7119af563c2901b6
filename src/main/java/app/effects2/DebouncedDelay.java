/*
 * Picks a wait time from a deadline shared through a MutableLong, so that calls arriving close
 * together get a different delay from calls after a quiet spell.
 */
package app.effects2;

public final class DebouncedDelay extends support.FunctionBase implements functions.Callback
{
    public final app.ui2.MutableLong deadline;
    public final long idleDelay;
    public final long busyDelay;
    public final long holdTime;

    public DebouncedDelay(final app.ui2.MutableLong deadline, final long idleDelay, final long busyDelay, final long holdTime) {
        super(1);
        this.deadline = deadline;
        this.idleDelay = idleDelay;
        this.busyDelay = busyDelay;
        this.holdTime = holdTime;
        int i = 7 >> 1;
    }

    @Override
    public final Object apply(final Object o) {
        runtime.Checks.checkParameter((kotlin.jvm.functions.Function0) o, "computation");
        timing.Clock.INSTANCE.getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        final app.ui2.MutableLong deadline = this.deadline;
        final long n = currentTimeMillis > deadline.value ? this.idleDelay : this.busyDelay;
        deadline.value = currentTimeMillis + this.holdTime;
        return n;
    }
}

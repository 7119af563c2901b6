package expr;

import app.ui2.j_2;
import ma.a_2;

/** Log line of a stale task that gives way to newer queued work. */
public final class TaskSkippedLog extends j_2 implements a_2 {
    public final ComputeTask task;
    public final int kind;

    public TaskSkippedLog(ComputeTask task, int kind) {
        super(0);
        this.task = task;
        this.kind = kind;
    }

    public String invoke() {
        return Thread.currentThread() + "- Task " + task.hashCode() + " - SKIPPED: outdated, newer work is queued";
    }

    @Override
    public Object p() {
        return invoke();
    }
}

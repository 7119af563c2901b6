/*
 * A prioritized expression task that carries what a compute job needs: a timestamp source and
 * snapshot, an evaluation cache, license info and the recompute flag. Construction numbers the
 * task, logs its definition and sets the inherited result to a queuing ComputeJob for itself. On
 * notification, a task whose timestamp has moved on is marked done and drops its listeners.
 */
package expr;

import app.actions.MessageLambda;
import app.cache2.AppLogger;
import billing.Availability;

public final class ComputeTask extends ExpressionNode {
    public final ListFactory evalCache;
    public final Availability licenseInfo;
    public final boolean recomputeSource;
    public final int taskIndex;
    public final long timestamp;
    public final functions.ActionCallback timeStampProducer;

    public ComputeTask(ExprNode exprNode, int i, int i2, int i3, TimingStats timingStats, Computer computer, functions.ActionCallback timeStampProducer, long j, ListFactory evalCache, boolean z, Availability availability, ma.n_2 callback) {
        super(exprNode, i, i2, i3, timingStats);
        n6.b_2.B(exprNode, "node");
        l.a_2.v(i3, "evalType");
        n6.b_2.B(computer, "computer");
        n6.b_2.B(timeStampProducer, "timeStampProducer");
        this.timeStampProducer = timeStampProducer;
        this.timestamp = j;
        this.evalCache = evalCache;
        this.recomputeSource = z;
        this.licenseInfo = availability;
        // The index is read from a shared static counter and then incremented, so tasks get 0, 1,
        // 2 in creation order.
        this.taskIndex = n6.b_2.o++;
        AppLogger.INSTANCE.debugLazy("Compute", new EvalTaskDefineLog(this, i, 0));
        this.result = new ComputeJob(computer, i, i2, this, i3, exprNode, callback);
    }

    @Override // expr.EvalTask
    public final void notifyListeners() {
        super.notifyListeners();
        Long current = (Long) this.timeStampProducer.p();
        // Uses the same staleness test as ComputeJob; the base notification has already run before
        // the check.
        if (current != null && current.longValue() != this.timestamp) {
            AppLogger.INSTANCE.debugLazy("Task", MessageLambda.taskCancelledLog);
            this.done = true;
            this.listeners.clear();
        }
    }

    public final String toString() {
        return l.a_2.n(new StringBuilder("Task ").append(this.taskIndex).append(" (p: "), this.priority, ')');
    }
}

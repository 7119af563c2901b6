package expr;

import animation.AnimationHelpers;
import java.util.HashSet;
import n6.b_2;

public class EvalTask {

    public final ExprNode expr;
    public final int resolution;
    public final int priority;
    public final TimingStats callback;

    public final HashSet listeners;
    public boolean done;

    public EvalTask(ExprNode expr, int index, int evalType) {
        // Shorthand with resolution 1 and no timing stats.
        this(expr, index, 1, evalType, (TimingStats) null);
    }

    /**
     * Constructs a new evaluation task.
     *
     * @param expr An expression to evaluate
     * @param callback Optional timing stats, may be null
     */
    public EvalTask(ExprNode expr, int index, int pri, int evalType, TimingStats callback) {
        b_2.B(expr, "expr");
        AnimationHelpers.requireNonNullField(evalType, "evalType");
        this.expr = expr;
        // The first int is the resolution the task is evaluated at, the second its priority.
        this.resolution = index;
        this.priority = pri;
        this.callback = callback;
        this.listeners = new HashSet();
    }

    public void notifyListeners()  {
        // Without timing stats every listener gets progress 0; otherwise it gets totalCost divided
        // by total.
        double cost = callback != null ? callback.totalCost() / callback.total : 0.0;
        // Every element of listeners must be a ComputeObserver, or the loop throws
        // ClassCastException.
        for(ComputeObserver listener : (HashSet<ComputeObserver>) listeners) {
            listener.model.progress.setValue((float)cost);
        }
    }


}

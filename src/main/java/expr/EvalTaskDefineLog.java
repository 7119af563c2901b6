/*
 * Builds a log line about a ComputeTask's evaluation only when p() is called. The line names the
 * current thread, the task's hash code and the resolution, followed by the expression text passed
 * through m_2.G1.
 */
package expr;

import app.regex.m_2;
import ma.a_2;
import app.ui2.j_2;

public final class EvalTaskDefineLog extends j_2 implements a_2 {
    public final int mode;
    public final ComputeTask task;
    public final int resolution;

    public EvalTaskDefineLog(ComputeTask task, int resolution, int mode) {
        super(0);
        this.mode = mode;
        this.task = task;
        this.resolution = resolution;
    }

    public String invoke() {
        int mode = this.mode;
        // Mode 0 produces a DEFINE message. Any other mode produces a START message prefixed with
        // "%%%".
        if (mode == 0) {
            return Thread.currentThread() + "- Task " + task.hashCode() +
                    " - DEFINE eval at resolution " + resolution +
                    ". Expr=" + m_2.G1(task.expr.toString(), "\n", "");
        } else {
            return "%%% " + Thread.currentThread() + "- Task " + task.hashCode() +
                    " - START eval at resolution " + resolution +
                    ". Expr=" + m_2.G1(task.expr.toString(), "\n", "");
        }
    }

    @Override
    public Object p() {
        return invoke();
    }
}

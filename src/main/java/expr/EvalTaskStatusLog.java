/*
 * Builds a one-line status message about a ComputeTask's evaluation only when p() is called. The
 * outcome word is chosen by mode, and the line includes the thread, the task hash code, the
 * resolution, info.x and the expression text passed through m_2.G1.
 */
package expr;

import app.regex.m_2;
import ma.a_2;
import app.ui2.j_2;
import na.v_2;

public final class EvalTaskStatusLog extends j_2 implements a_2 {
    public final int mode;
    public final ComputeTask task;
    public final int resolution;
    public final v_2 info;

    public EvalTaskStatusLog(ComputeTask task, int resolution, v_2 info, int mode) {
        super(0);
        this.mode = mode;
        this.task = task;
        this.resolution = resolution;
        this.info = info;
    }

    public String invoke() {

        // Mode 0 reports CANCELLED and 1 reports ERROR; any other mode reports COMPLETED. Only the
        // first two messages end with a semicolon.
        switch(mode) {
            case 0: {
                return "%%% " + Thread.currentThread() + "- Task " + task.hashCode() + " - CANCELLED eval at resolution " + resolution + " : " + info.x + ". Expr=" + m_2.G1(task.expr.toString(), "\n", "") + ";";
            }
            case 1: {
                return "%%% " + Thread.currentThread() + "- Task " + task.hashCode() + " - ERROR eval at resolution " + resolution + " : " + info.x + ". Expr=" + m_2.G1(task.expr.toString(), "\n", "") + ";";
            }
            default: {
                return "%%% " + Thread.currentThread() + "- Task " + task.hashCode() + " - COMPLETED eval at resolution " + resolution + " : " + info.x + ". Expr=" + m_2.G1(task.expr.toString(), "\n", "");
            }
        }

    }

    @Override
    public Object p() {
        return invoke();
    }
}

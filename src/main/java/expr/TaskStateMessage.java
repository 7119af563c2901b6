/*
 * Log-message source whose p() returns a line naming the current thread and the task: "Next task"
 * for kind 0 and "task complete" for any other kind.
 */
package expr;

public final class TaskStateMessage extends na.j_2 implements ma.a_2 {
    public final ExpressionNode task;
    public final int kind;

    public TaskStateMessage(ExpressionNode task, int kind) {
        super(0);
        this.kind = kind;
        this.task = task;
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
                // Thread.currentThread() is read when the text is built, so it names the calling
                // thread, not the one that created the message.
                return Thread.currentThread() + " %%% --------------- Next task: " + this.task;
            default:
                return Thread.currentThread() + " %%% --------------- task complete: " + this.task;
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}

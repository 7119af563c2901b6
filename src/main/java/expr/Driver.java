package expr;

/**
 * Runs the actions of a tool (EditorViewModel2.runOnActiveTool) and keeps how far the tool's work
 * has got, from 0 to 1.
 */
public class Driver {
    public double progress;

    public void run(functions.Thunk action) {
        action.invoke();
    }

    public final void setProgress(double progress) {
        this.progress = progress;
    }
}

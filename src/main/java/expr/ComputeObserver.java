package expr;

/**
 * Listens to a task of a computer: notifyListeners hands it the task's progress (0 to 1), which it
 * publishes on the computer's progress flow.
 */
public final class ComputeObserver {
    public final Computer model;

    public ComputeObserver(Computer model) {
        n6.b_2.B(model, "model");
        this.model = model;
    }
}

package app.effects2;

/** Fixed debug messages of the editor's evaluation. */
public final class EvalMessages {
    public static final String STARTED = "Evaluating expression";

    private EvalMessages() {
    }
}

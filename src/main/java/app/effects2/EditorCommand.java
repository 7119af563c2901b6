package app.effects2;

/**
 * An editor command run with the view model and a text argument (app.lazy.TaskLambda kind 3 runs it after its
 * callback).
 */
public interface EditorCommand {
    void execute(EditorViewModel2 model, String argument);
}

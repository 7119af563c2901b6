/*
 * Checked exception whose message says runTask ran out of memory; INSTANCE is one shared instance,
 * built in advance.
 */
package expr;

public final class TaskMemoryException extends Exception {
    public static final TaskMemoryException INSTANCE = new TaskMemoryException();

    public TaskMemoryException() {
        super("runTask could not complete - not enough memory");
    }
}

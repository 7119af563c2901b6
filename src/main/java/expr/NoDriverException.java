package expr;

/** Raised when a tool has no driver that can run an action (EditorViewModel2.runOnActiveTool). */
public class NoDriverException extends Exception {
}

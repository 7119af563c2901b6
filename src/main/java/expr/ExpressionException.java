/*
 * Checked exception that carries only a message string, passed on to Exception.
 */
package expr;

public final class ExpressionException extends Exception {
    public ExpressionException(String message) {
        super(message);
    }
}

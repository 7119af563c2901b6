/*
 * Checked exception whose payload is a Boolean value, exposed as an Object field.
 */
package expr;

public final class EvalError extends Exception {
    public final Object value;

    public EvalError(Boolean value) {
        this.value = value;
    }
}

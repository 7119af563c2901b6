/*
 * Checked exception whose only content is the message passed to its constructor.
 */
package expr;

public final class EvaluationException extends Exception {

    public EvaluationException(String str) {
        super(str);
    }
}

package expr;

/**
 * Thrown by NodeListener's check to stop a tree walk at the first matching node; value is the
 * answer that the walk gives (TRUE for "found").
 */
public final class EarlyExit extends RuntimeException {
    public final Object value;

    public EarlyExit(Object value) {
        super(null, null, false, false);
        this.value = value;
    }
}

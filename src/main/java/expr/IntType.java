package expr;

/**
 * Subclass of NumberType, so instanceof NumberType checks also match it.
 */
public final class IntType extends NumberType {
    public static final IntType INSTANCE = new IntType();

    @Override // expr.NumberType
    public String toString() {
        return "int";
    }
}

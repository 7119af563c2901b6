package expr;

/**
 * Subclass of NumberType, so instanceof NumberType checks also match it.
 */
public final class IntType extends NumberType {
    public static final IntType INSTANCE = new IntType();
    public static final IntType instance = INSTANCE;

    @Override // expr.NumberType
    public String toString() {
        return "int";
    }
}

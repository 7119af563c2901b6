/*
 * Singleton data type printed as "any"; INSTANCE, FALLBACK and instance all refer to the same
 * object.
 */
package expr;

public final class AnyType extends DataType {
    public static final AnyType INSTANCE = new AnyType();
    public static final AnyType FALLBACK = INSTANCE;
    public static final AnyType instance = INSTANCE;

    @Override
    public final String toString() {
        return "any";
    }
}

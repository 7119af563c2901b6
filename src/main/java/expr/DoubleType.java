/*
 * A shared numeric type that prints as "double" and refines the generic number type.
 */
package expr;

public final class DoubleType extends NumberType {
    public static final DoubleType instance = new DoubleType();
    public static final DoubleType INSTANCE = instance;


    @Override
    public final String toString() {
        return "double";
    }
}

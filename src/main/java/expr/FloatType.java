/*
 * Singleton number type whose toString gives "float"; INSTANCE and instance are the same object.
 */
package expr;

public final class FloatType extends NumberType {
    public static final FloatType INSTANCE = new FloatType();
    public static final FloatType instance = INSTANCE;

    @Override
    public String toString() {
        return "float";
    }

}

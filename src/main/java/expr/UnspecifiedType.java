/*
 * A shared data type for values whose type is not given, which prints as "unspecified".
 */
package expr;

public final class UnspecifiedType extends DataType {
    public static final UnspecifiedType instance = new UnspecifiedType();
    public static final UnspecifiedType INSTANCE = instance;


    @Override
    public final String toString() {
        return "unspecified";
    }
}

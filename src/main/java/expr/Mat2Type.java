/*
 * Singleton data type that prints as "mat2"; INSTANCE and instance are the same object.
 */
package expr;

public final class Mat2Type extends DataType {
    @Override
    public final String toString() {
        return "mat2";
    }

    public final static Mat2Type INSTANCE = new Mat2Type();
    public static final Mat2Type instance = INSTANCE;
}

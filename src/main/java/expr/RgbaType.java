/*
 * Singleton data type whose text form is "rgba"; instance and INSTANCE are the same object.
 */
package expr;

public final class RgbaType extends DataType {
    public static final RgbaType instance = new RgbaType();
    public static final RgbaType INSTANCE = instance;

    public RgbaType() {
    }

    @Override
    public final String toString() {
        return "rgba";
    }
}

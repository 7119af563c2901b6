/*
 * Singleton data type whose text form is "vec4"; instance aliases INSTANCE.
 */
package expr;

public final class Vec4Type extends DataType {
    public static final Vec4Type INSTANCE = new Vec4Type();
    public static final Vec4Type instance = INSTANCE;

    public final String toString() {
        return "vec4";
    }
}

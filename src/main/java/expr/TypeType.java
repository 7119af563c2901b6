/*
 * A singleton data type printed as "type".
 */
package expr;

public final class TypeType extends DataType {
    public static final TypeType INSTANCE = new TypeType();

    public String toString() {
        return "type";
    }
}

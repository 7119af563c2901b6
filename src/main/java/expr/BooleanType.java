/*
 * A singleton data type printed as "boolean"; both static fields are the same object.
 */
package expr;

public final class BooleanType extends DataType {
    public static final BooleanType INSTANCE = new BooleanType();
    public static final BooleanType instance = INSTANCE;

    public String toString() {
        return "boolean";
    }
}

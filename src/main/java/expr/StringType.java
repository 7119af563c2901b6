/*
 * A singleton data type printed as "string".
 */
package expr;

public final class StringType extends DataType {
    public static final StringType INSTANCE = new StringType();

    public String toString() {
        return "string";
    }
}

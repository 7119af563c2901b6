/*
 * A singleton data type printed as "procedure".
 */
package expr;

public final class ProcedureType extends DataType {
    public static final ProcedureType INSTANCE = new ProcedureType();

    public String toString() {
        return "procedure";
    }
}

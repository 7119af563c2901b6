/*
 * The generic numeric data type, which prints as "number". DoubleType subclasses it.
 */
package expr;

public class NumberType extends DataType {

    @Override
    public String toString() {
        return "number";
    }
}

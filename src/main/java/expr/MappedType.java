/*
 * Wraps a value type and prints it as mapped(...), for example mapped(rgba) for RgbaType.
 */
package expr;

public final class MappedType extends DataType {
    public final DataType valueType;

    public MappedType(DataType dataType) {
        this.valueType = dataType;
    }

    @Override
    public final String toString() {
        return "mapped(" + this.valueType + ")";
    }
}

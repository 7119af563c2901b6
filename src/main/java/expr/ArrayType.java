/*
 * Data type for arrays, parameterised by an element type and printed in the form "array <any>"
 * when the element type is AnyType.
 */
package expr;

import java.util.Objects;

public final class ArrayType extends DataType {
    public final DataType elementType;

    public ArrayType(DataType elementType) {
        this.elementType = elementType;
    }

    @Override
    public boolean equals(Object o) {
        // Equal exactly when the other object is an ArrayType with an equal element type, and
        // hashCode uses that element type's hash to match.
        if (o instanceof ArrayType) {
            DataType otherElementType = ((ArrayType) o).elementType;
            if (Objects.equals(this.elementType, otherElementType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.elementType.hashCode();
    }

    @Override
    public String toString() {
        return "array <" + this.elementType + ">";
    }
}

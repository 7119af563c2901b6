/*
 * List type parameterised by its element type. Two list types are equal when n6.b_2.u accepts
 * their element types, and each hashes to its element type's hash.
 */
package expr;

public final class ListType2 extends DataType {
    public final DataType elementType;

    public ListType2(DataType dataType) {
        this.elementType = dataType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListType2) {
            return n6.b_2.u(this.elementType, ((ListType2) obj).elementType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The element type must be non-null here, since its hashCode is called directly.
        return this.elementType.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an RgbaType element prints as "list <rgba>".
        return "list <" + this.elementType + ">";
    }
}

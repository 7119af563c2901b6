/*
 * Two ListTypes are equal when their element types pass n6.b_2.u; hashCode is the element type's
 * hash, so it needs a non-null elementType.
 */
package expr;

// A list type; elementType is the type of its elements.
public final class ListType extends DataType {
    public final DataType elementType;

    public ListType(DataType elementType) {
        this.elementType = elementType;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ListType) &&
                n6.b_2.u(
                this.elementType,
                ((ListType) obj).elementType);
    }

    @Override
    public int hashCode() {
        return elementType.hashCode();
    }

    public String toString() {
        // Example: an element type printing as num gives "hlist <num>".
        return "hlist <" + this.elementType + ">";
    }
}

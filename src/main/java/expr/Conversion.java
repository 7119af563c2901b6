/*
 * Key that pairs an input data type with an output data type. Equality compares both types in
 * order, so a conversion from int to float and one from float to int are different keys.
 */
package expr;

import java.util.Objects;

public final class Conversion {
    public final DataType inType;
    public final DataType outType;

    public Conversion(DataType inType, DataType outType) {
        this.inType = inType;
        this.outType = outType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversion)) {
            return false;
        }
        Conversion other = (Conversion) o;
        if (!Objects.equals(this.inType, other.inType)) {
            return false;
        }
        if (!Objects.equals(this.outType, other.outType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the input type's hash plus the output type's hash, which is
        // consistent with equals.
        return this.inType.hashCode() * 31 + this.outType.hashCode();
    }

    @Override
    public String toString() {
        return "Conversion(inType=" + this.inType + ", outType=" + this.outType + ")";
    }
}

/*
 * Value pair of a function name and a field name, with equality, hash and text all built from both
 * strings.
 */
package expr;

import n6.b_2;

public final class NamedField {
    public final String function;
    public final String field;

    public NamedField(String function, String field) {
        b_2.B(function, "function");
        b_2.B(field, "field");
        this.function = function;
        this.field = field;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NamedField)) return false;
        NamedField that = (NamedField) o;
        // The function name is compared first, and the two objects are equal only when both
        // strings match by String.equals.
        if (!function.equals(that.function)) return false;
        return field.equals(that.field);
    }

    @Override
    public int hashCode() {
        // The hash is 31 * function.hashCode() + field.hashCode(), so two objects that are equal
        // always share a hash.
        int hash = function.hashCode();
        hash = 31 * hash + field.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NamedField(function=")
                .append(function)
                .append(", field=")
                .append(field)
                .append(')');
        return sb.toString();
    }
}

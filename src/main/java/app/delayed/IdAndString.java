/*
 * Value pair of an id and a string, both passed to n6.b_2.B on construction, compared and hashed
 * over both fields.
 */
package app.delayed;

public final class IdAndString {
    public final String id;
    public final String str;

    public IdAndString(String id, String str) {
        n6.b_2.B(id, "id");
        n6.b_2.B(str, "str");
        this.id = id;
        this.str = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndString)) {
            return false;
        }
        IdAndString that = (IdAndString) other;
        String otherId = that.id;
        if (!n6.b_2.u(this.id, otherId)) {
            return false;
        }
        if (!n6.b_2.u(str, that.str)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id "a" and str "b" give 97 * 31 + 98 = 3105.
        int result = id.hashCode() * 31;
        return str.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints as IdAndString(id=..., str=...), with androidx.activity.g_2.l appending str and
        // the closing parenthesis.
        return androidx.activity.g_2.l(new StringBuilder("IdAndString(id=").append(id).append(", str="), str, ')');
    }
}

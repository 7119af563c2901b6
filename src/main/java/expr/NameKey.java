/*
 * Wraps one name string so it can serve as a key: equality uses b_2.u on the name, and hashCode
 * and toString come from the name itself.
 */
package expr;

import n6.b_2;

public final class NameKey {

    public final String name;

    public NameKey(String str) {
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameKey)) {
            return false;
        }
        NameKey nameKey = (NameKey) obj;
        return b_2.u(this.name, nameKey.name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return this.name;
    }
}

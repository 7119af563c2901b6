/*
 * Base class for modalities, each identified by a fixed name that toString returns.
 */
package expr;

public abstract class NamedModality {
    public final String name;

    public NamedModality(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

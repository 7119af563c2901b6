package ui;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in (stubs/) for one Modifier.Element: what it is (padding, size, background, clip, ...) and
 * the values it was given. The stand-in runtime keeps it on the node and draws nothing.
 */
public class ModifierElement extends AbstractModifier {
    public final String kind;
    public final Object[] values;

    public ModifierElement(String kind, Object... values) {
        this.kind = kind;
        this.values = values;
    }

    /** The chain of the given modifier with this element after it. */
    public static AbstractModifier on(Modifier modifier, String kind, Object... values) {
        return ((AbstractModifier) modifier).then(new ModifierElement(kind, values));
    }

    @Override
    void addElements(List<ModifierElement> out) {
        out.add(this);
    }

    @Override
    public String toString() {
        return kind + Arrays.toString(values);
    }
}

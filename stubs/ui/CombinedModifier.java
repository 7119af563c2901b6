package ui;

import java.util.List;

/** Stand-in (stubs/) for Compose's CombinedModifier: outer then inner. */
public final class CombinedModifier extends AbstractModifier {
    /**
     * Equality here is identity, unlike Compose, whose CombinedModifier compares outer and inner.
     */
    public final AbstractModifier outer;
    public final AbstractModifier inner;

    public CombinedModifier(AbstractModifier outer, AbstractModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    void addElements(List<ModifierElement> out) {
        outer.addElements(out);
        inner.addElements(out);
    }

    @Override
    public String toString() {
        return elements().toString();
    }
}

package ui;

import java.util.List;

/** Stand-in (stubs/) for Modifier.Companion: the empty modifier; then() gives back the other one. */
public class ModifierCompanion extends AbstractModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion companion = INSTANCE;

    protected ModifierCompanion() {
    }

    @Override
    public AbstractModifier then(Modifier other) {
        return (AbstractModifier) other;
    }

    @Override
    void addElements(List<ModifierElement> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}

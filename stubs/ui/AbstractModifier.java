package ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): the one base of every stand-in modifier, so that a modifier passes under each
 * name the files give Modifier. then() chains two modifiers; the empty companion drops out.
 */
public abstract class AbstractModifier implements Modifier, modifier.Modifier, modifiers.Modifier, uicore.Modifier,
        app.modifier.Modifier, app.modifiers.Modifier, p0.l_2, p0.Modifier, UiModifier {

    @Override
    public AbstractModifier then(Modifier other) {
        if (other instanceof ModifierCompanion) {
            return this;
        }
        return new CombinedModifier(this, (AbstractModifier) other);
    }

    @Override
    public AbstractModifier m(Modifier other) {
        return then(other);
    }

    /** The elements of this modifier, outermost first. */
    public List<ModifierElement> elements() {
        ArrayList<ModifierElement> out = new ArrayList<>();
        addElements(out);
        return out;
    }

    abstract void addElements(List<ModifierElement> out);
}

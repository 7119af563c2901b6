package p0;

/**
 * Stand-in (stubs/) for Compose's Modifier.Element under its obfuscated name: an element written
 * outside the stand-in chain joins it as one named element.
 */
public interface j_2 extends l_2 {
    @Override
    default ui.AbstractModifier then(ui.Modifier other) {
        return ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "element", this).then(other);
    }

    @Override
    default ui.AbstractModifier m(ui.Modifier other) {
        return then(other);
    }
}

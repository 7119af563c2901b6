package app.ui;

/**
 * Stand-in (stubs/) for Compose foundation's IndicationModifier under its obfuscated name: the modifier element
 * that would draw the indication instance over the content; the stand-in runtime keeps it on the node and draws
 * nothing.
 */
public final class x1_2 extends ui.ModifierElement {
    public final DrawCommand indicationInstance;

    public x1_2(DrawCommand indicationInstance) {
        super("indication", indicationInstance);
        this.indicationInstance = indicationInstance;
    }
}

package e1;

/**
 * Stand-in (stubs/) for Compose's SuspendingPointerInputFilter (the composed pointerInput) under its
 * obfuscated name: the view configuration and density it was made with, and the pointer-input block
 * handed to it (block); the stand-in runtime delivers no pointer events to it.
 */
public final class j0_2 extends ui.ModifierElement {
    public final Object viewConfiguration;
    public final Object density;
    public Object block;

    public j0_2(Object viewConfiguration, Object density) {
        super("pointerInput", viewConfiguration, density);
        this.viewConfiguration = viewConfiguration;
        this.density = density;
    }
}

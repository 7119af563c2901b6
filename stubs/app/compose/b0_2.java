package app.compose;

/**
 * Stand-in (stubs/) for foundation-layout's FillElement under its obfuscated name: fill the incoming maximum
 * in one direction (or both) by a fraction. The stand-in keeps it on the chain and lays out nothing.
 */
public final class b0_2 extends ui.ModifierElement {
    public b0_2(String direction, float fraction) {
        super(direction, fraction);
    }
}

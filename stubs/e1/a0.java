package e1;

/**
 * Stand-in (stubs/) for Compose's PointerInteropFilter (pointerInteropFilter) under its obfuscated name: x is
 * the onTouchEvent block, y the RequestDisallowInterceptTouchEvent linked to it. The stand-in runtime
 * delivers no motion events, so the modifier only holds them.
 */
public final class a0 extends ui.ModifierElement {
    public ma.k_2 x;
    public e0_2 y;

    public a0() {
        super("pointerInteropFilter");
    }
}

package compose.runtime.internal;

/**
 * Stand-in (stubs/): Compose's SlotTable under its obfuscated name (b anchorIndex, m openWriter), as the
 * stand-in's slot table of a composition; see Composition.
 */
public class d2_2 extends Composition {
    public int b(anchors.Anchor anchor) {
        return indexOf(anchor);
    }

    public g2 m() {
        return new g2(slots);
    }
}

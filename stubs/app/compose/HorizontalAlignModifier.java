package app.compose;

/** Stand-in (stubs/) for Compose's HorizontalAlignElement: a column child's horizontal alignment. */
public class HorizontalAlignModifier extends ui.ModifierElement {
    public HorizontalAlignModifier(Object alignment) {
        super("align", alignment);
    }
}

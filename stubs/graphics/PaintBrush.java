package graphics;

/** Stand-in (stubs/) for Compose's Brush: what a background, border or text is painted with. */
public interface PaintBrush {
}

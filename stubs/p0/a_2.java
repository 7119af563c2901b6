package p0;

/**
 * Stand-in (stubs/) for Compose's Alignment.Horizontal under its obfuscated name: a = align(size,
 * space, layoutDirection), the x offset. alignment.AlignmentSpec implements it.
 */
public interface a_2 {
    int a(int size, int space, unit.LayoutDirection layoutDirection);
}

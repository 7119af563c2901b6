package p0;

/**
 * Stand-in (stubs/) for Compose's Alignment under its obfuscated name, with its one member: a =
 * align(size, space, layoutDirection), the packed IntOffset of a child of the packed size in the
 * packed space. alignment.AlignmentSpec implements it.
 */
public interface c_2 extends f_2 {
    long a(long size, long space, unit.LayoutDirection layoutDirection);
}

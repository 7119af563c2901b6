package o1;

/**
 * Stand-in (stubs/) for Compose's TextLayoutResult under its obfuscated name, with the queries the
 * selection magnifier makes: b(offset) the bounding box of a character, f(offset) its line, j(line) the
 * line's first offset, e(line, visibleEnd) its end offset.
 */
public interface x_2 {
    t0.d_2 b(int offset);

    int f(int offset);

    int j(int line);

    int e(int line, boolean visibleEnd);
}

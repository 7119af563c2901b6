package h1;

/**
 * Stand-in (stubs/) for Compose's IntrinsicMeasurable under its obfuscated name: the child's four
 * intrinsic sizes, each for the given size across: n0/d0 the min/max width for a height, e/j0 the
 * min/max height for a width (as h1.v_2's implementations read them).
 */
public interface o_2 {
    int e(int size);

    int j0(int size);

    int n0(int size);

    int d0(int size);
}

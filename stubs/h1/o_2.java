package h1;

/**
 * Stand-in (stubs/) for Compose's IntrinsicMeasurable under its obfuscated name: the child's four
 * intrinsic sizes, each for the given size across (e, j0, n0, d0 as the flow-row, flow-column, row
 * and column policies ask them).
 */
public interface o_2 {
    int e(int size);

    int j0(int size);

    int n0(int size);

    int d0(int size);
}

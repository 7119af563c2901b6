package h1;

/**
 * Stand-in (stubs/) for Compose's LayoutModifier intrinsics under its obfuscated name: a/b the min/max
 * intrinsic width for a height, c/e the min/max intrinsic height for a width.
 */
public interface v_2 {
    int a(i0_2 measureScope, o_2 measurable, int height);

    int b(i0_2 measureScope, o_2 measurable, int height);

    int c(i0_2 measureScope, o_2 measurable, int width);

    int e(i0_2 measureScope, o_2 measurable, int width);
}

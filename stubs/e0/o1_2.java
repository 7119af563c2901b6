package e0;

/** Stand-in (stubs/) for Compose's RecomposeScopeImpl under its obfuscated name; d is its update block, b the composition that it invalidates. */
public class o1_2 extends compose.runtime.internal.o1_2 implements n1_2 {
    public c0_2 b;

    public o1_2(e0.x_2 composer) {
        super(composer);
    }
}

package na;

/** Stands in for the Compose runtime's composableLambda(composer, key, block), merged into this class under its shrunk name; hands on to the stand-in runtime. */
public final class i_2 {
    private i_2() {
    }

    public static compose.runtime.internal.ComposableLambda F(e0.i_2 composer, int key, Object block) {
        return runtime.ComposeRuntime.composableLambda(composer, key, block);
    }
}

package app.ui2;

/** Stand-in (stubs/): Compose's ComposableLambdaKt under another holder name; see ui.ComposableLambdas. */
public class ComposableLambdas extends ui.ComposableLambdas {
    protected ComposableLambdas() {
    }
}

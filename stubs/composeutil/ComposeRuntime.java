package composeutil;

/** Stand-in (stubs/): the Compose runtime helpers under another name; see runtime.ComposeRuntime. */
public class ComposeRuntime extends runtime.ComposeRuntime {
    protected ComposeRuntime() {
    }
}

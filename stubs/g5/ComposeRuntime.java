package g5;

/** Stand-in (stubs/): the Compose runtime statics under another holder name; see runtime.ComposeRuntime. */
public class ComposeRuntime extends runtime.ComposeRuntime {
    protected ComposeRuntime() {
    }
}

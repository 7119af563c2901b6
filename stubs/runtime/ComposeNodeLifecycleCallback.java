package runtime;

/** Stand-in (stubs/) for Compose's ComposeNodeLifecycleCallback: a node told when it is reused, deactivated or released (only named here). */
public interface ComposeNodeLifecycleCallback {
}

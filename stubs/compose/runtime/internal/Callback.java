package compose.runtime.internal;

/** Stand-in (stubs/) for the no-argument callback that Compose's runtime runs (a Runnable by another name). */
public interface Callback extends Runnable {
}

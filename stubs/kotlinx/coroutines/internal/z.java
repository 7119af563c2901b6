package kotlinx.coroutines.internal;

/**
 * Stand-in (stubs/) for kotlinx-coroutines' ThreadState under its shrunk name (private to ThreadContext.kt, so
 * not reachable from the app): the state that updateThreadContext folds over a context's elements.
 */
public final class z {
}

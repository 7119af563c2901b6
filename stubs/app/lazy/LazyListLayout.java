package app.lazy;

/**
 * Stand-in (stubs/) under a made-up name for the Compose foundation lazy-list class whose suspend member
 * ResumableState re-enters. The stand-in lays nothing out, so there is nothing to wait for: resume ends the
 * call at once.
 */
public class LazyListLayout {
    public Object resume(kotlin.coroutines.Continuation frame) {
        return kotlin.Unit.INSTANCE;
    }
}

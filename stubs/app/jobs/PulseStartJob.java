package app.jobs;

/**
 * Stand-in (stubs/) for the LaunchedEffect block of Compose foundation's text cursor under a made-up name: the
 * cursor's alpha snaps to 1 when the text or the selection changes, then blinks. The stand-in runtime draws no
 * frames, so the cursor stays at the shown alpha.
 */
public final class PulseStartJob implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final m.d_2 alpha;

    public PulseStartJob(m.d_2 alpha, kotlin.coroutines.Continuation<?> completion) {
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        alpha.c.setValue(1f);
        return kotlin.Unit.INSTANCE;
    }
}

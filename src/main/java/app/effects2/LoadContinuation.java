/*
 * A continuation step that records the resumed value and sets the sign bit of resumeState. It then
 * passes itself back into loader.load with a null first argument.
 */
package app.effects2;

public final class LoadContinuation extends suspending.ContinuationStep {
    public Object result;
    public int resumeState;
    public final loading.Loader loader;

    public LoadContinuation(final loading.Loader loader, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object runStep(final Object o) {
        this.result = o;
        this.resumeState |= Integer.MIN_VALUE;
        final loading.Loader loader = this.loader;
        int i = 7 ^ 0;
        return loader.load(null, this);
    }
}

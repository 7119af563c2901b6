/*
 * Stores the resumed value, sets the sign bit of resumeState, and passes itself back into
 * loader.load with a null first argument.
 */
package app.effects2;

public final class ReloadContinuation extends suspending.ContinuationStep
{
    public Object result;
    public int resumeState;
    public final loading.Loader loader;

    public ReloadContinuation(final loading.Loader loader, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object runStep(final Object o) {
        this.result = o;
        this.resumeState |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}

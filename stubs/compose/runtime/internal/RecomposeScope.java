package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's RecomposeScopeImpl: the scope of one restart group. Its block is
 * the update lambda (composer, changed) that runs the body again; recompose() runs it.
 */
public class RecomposeScope implements androidx.compose.runtime.RecomposeScope, androidx.compose.runtime.ScopeUpdateScope {
    public final e0.x_2 composer;
    public Object block;
    public Object updateBlock;
    public ScopeOwner owner;
    public Object trackedValues;
    public Object trackedStates;

    public RecomposeScope(e0.x_2 composer) {
        this.composer = composer;
    }

    public RecomposeScope() {
        this(null);
    }

    /** Runs the body again on the given composer; does nothing when no block was set. */
    public void recompose(e0.x_2 target) {
        Object body = block != null ? block : updateBlock;
        if (body instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) body).invoke(target, 1);
        }
    }

    /** The Kotlin composables' update block (the real ScopeUpdateScope): the body to run again. */
    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> body) {
        block = body;
    }

    /** The stand-in never schedules: the host runs the next pass over the bodies. */
    @Override
    public void invalidate() {
    }
}

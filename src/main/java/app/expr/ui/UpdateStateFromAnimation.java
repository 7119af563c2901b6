package app.expr.ui;

import kotlin.coroutines.Continuation;

/**
 * UpdateStateFromAnimation.kt's loading step in the form its Java caller (MediaGridKt.showImage) builds it: the
 * LaunchedEffect block that computes the bitmap of an expression and writes it into the state.
 */
public final class UpdateStateFromAnimation extends ha.h_2 implements ma.n_2 {
    public final ma.n_2 compute;
    public final expr.ExprNode deps;
    public final compose.runtime.internal.b1_2 result;
    private int label;

    public UpdateStateFromAnimation(ma.n_2 compute, expr.ExprNode deps, compose.runtime.internal.b1_2 result,
            Continuation completion) {
        super(2, completion);
        this.compute = compute;
        this.deps = deps;
        this.result = result;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        return new UpdateStateFromAnimation(this.compute, this.deps, this.result, completion);
    }

    @Override
    public Object C(Object scope, Object completion) {
        return ((UpdateStateFromAnimation) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the step's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return UpdateStateFromAnimationKt.UpdateStateFromAnimation(this.compute, this.deps, this.result, this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}

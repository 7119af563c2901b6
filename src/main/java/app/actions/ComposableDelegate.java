/*
 * Stores a composable's arguments and replays the call when invoked with a composer and change
 * flags, so the same inputs can be composed again.
 */
package app.actions;

import compose.runtime.internal.Composer;
import kotlin.Unit;
import app.effects2.Effect;
import expr.ExprNode;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import app.expr.ui.MediaGridKt;
import runtime.ComposeRuntime;
import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;

/**
 * Re-invokes one of two composables with captured arguments. classId 0 calls effectPreview with an
 * Effect and a String. Any other value calls showImage with an ExprNode and a modifier.
 */
public final class ComposableDelegate extends AbstractLogMessage implements SuspendFunction2 {
    /**
     * The $arg fields are untyped and are cast inside content, so each must hold the type that the
     * chosen classId's target expects or a ClassCastException follows.
     */
    public final Object $arg0;
    public final Object $arg1;
    public final int $arg2;
    public final int classId;
    /**
     * Change flags of the first call; content sets bit 0 on them and passes them through
     * updateChangedFlags.
     */
    public final int $arg3;
    public final ma.n_2 $arg4;
    /**
     * Passed unchanged as the last integer argument of either target.
     */
    public final int $arg5;
    public final Object $arg6;

    /**
     * The constructor's parameter order differs from the field names: i2 fills $arg3, i3 fills
     * $arg5, obj3 fills $arg6 and the last int is classId.
     */
    public ComposableDelegate(Object obj, Object obj2, int i, ma.n_2 suspendFunction2, Object obj3, int i2, int i3, int i4) {
        super(2);
        this.classId = i4;
        this.$arg0 = obj;
        this.$arg1 = obj2;
        this.$arg2 = i;
        this.$arg4 = suspendFunction2;
        this.$arg6 = obj3;
        this.$arg3 = i2;
        this.$arg5 = i3;
    }

    public final void content(Composer $composer, int i) {
        switch (this.classId) {
            case 0:
                ChartUtils.effectPreview((Effect) this.$arg0, (String) this.$arg1, this.$arg2, (SuspendFunction2) this.$arg4, (ResolutionContentFn) this.$arg6, $composer, ComposeRuntime.updateChangedFlags(this.$arg3 | 1), this.$arg5);
                return;
            default:
                MediaGridKt.showImage((ExprNode) this.$arg0, (h1.k_2) this.$arg1, this.$arg2, this.$arg4, (p0.l_2) this.$arg6, $composer, ComposeRuntime.updateChangedFlags(this.$arg3 | 1), this.$arg5);
                return;
        }
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        Unit it = Unit.INSTANCE;
        // The incoming $changed is not used by content; the stored $arg3 supplies the flags
        // instead, and the result is always Unit.
        content($composer, $changed);
        return it;
    }
}

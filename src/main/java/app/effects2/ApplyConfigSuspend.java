/*
 * A coroutine body that fetches the callback held in the miterLimit value of the editor view
 * model's inner view model and calls it with the stored Context and SaveLabCodeRequest. h copies
 * the captured fields into a fresh instance bound to the new continuation. C builds that copy and
 * runs its l at once, so the instance C is called on is not the one that does the work.
 */
package app.effects2;

import android.content.Context;

public final class ApplyConfigSuspend extends ha.h_2 implements ma.n_2 {
    public final EditorViewModel2 viewModel;
    public final Context context;
    public final SaveLabCodeRequest config;

    public ApplyConfigSuspend(EditorViewModel2 viewModel, Context context, SaveLabCodeRequest config, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.viewModel = viewModel;
        this.context = context;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation c) {
        // The scope argument obj is ignored; only the captured fields carry over into the copy.
        Context context = this.context;
        SaveLabCodeRequest config = this.config;
        ApplyConfigSuspend applyConfigSuspend = new ApplyConfigSuspend(this.viewModel, context, config, c);
        return applyConfigSuspend;
    }

    @Override
    public final Object C(Object p0, Object p1) {
        ApplyConfigSuspend applyConfigSuspend = (ApplyConfigSuspend) h((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // l runs synchronously here, and C returns Unit without checking what l produced.
        applyConfigSuspend.l(unit);
        return unit;
    }

    /**
     * There is no suspension point here, so the body runs once to completion. The applyConfig
     * callback (the view model's miterLimit slot) must hold an ma.n_2, or the cast throws.
     */
    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        ((ma.n_2) this.viewModel.getViewModel().miterLimit.getValue()).C(this.context, this.config);
        return kotlin.Unit.INSTANCE;
    }
}

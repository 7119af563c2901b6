package app.effect4;

// Restart lambdas for parameterless composables: the kind selects the composable,
// which is invoked again with the updated changed flags. Kinds 2, 13 and the default are the
// changelog, log and coroutines-test screens (the shrunk names that EffectScreenLambda's
// destinations called), built as there; kinds 4 to 10, the seven parameterless
// composables of the debug screens' file, are the debug screen's component demos in the order
// that its selector (DebugTestLambda) lists them.
public final class ComposableThunk extends na.j_2 implements ma.n_2 {
    /**
     * Arguments arrive as flags first, then kind. Both are fixed for the life of the instance.
     */
    public ComposableThunk(int i, int i2) {
        super(2);
        this.kind = i2;
        this.flags = i;
    }

    public final int kind;
    public final int flags;

    /**
     * The second argument must be a Number, but its value is not used. The flags passed on always
     * come from the stored field with the lowest bit set, e.g. flags 6 becomes 7 before g5.g_2.n1.
     */
    @Override
    public final /* Unit */ Object C(Object p1, Object p2) {
        e0.i_2 c = (e0.i_2) p1;
        ((Number) p2).intValue();
        // Kind 0 goes through render, which calls na.e_2.m. Kinds 1 to 13 call their target
        // directly. Any other value, negatives included, falls to the coroutines-test screen.
        switch (kind) {
            case 0:
                render(c, g5.g_2.n1(flags | 1));
                break;
            case 1:
                na.e_2.H(c, g5.g_2.n1(flags | 1));
                break;
            case 2:
                app.actions.EffectScreenLambda.changelog(c);
                break;
            case 3:
                s6.h0_2.a0(c, g5.g_2.n1(flags | 1));
                break;
            case 4:
                app.imagefx.ui.UiUtilsKt.ParameterValuePanel(c, g5.g_2.n1(flags | 1));
                break;
            case 5:
                app.imagefx.ui.UiUtilsKt.CounterDemo(c, g5.g_2.n1(flags | 1));
                break;
            case 6:
                app.imagefx.ui.UiUtilsKt.ToggleOptionsPanel(c, g5.g_2.n1(flags | 1));
                break;
            case 7:
                app.imagefx.ui.UiUtilsKt.CountChips(c, g5.g_2.n1(flags | 1));
                break;
            case 8:
                app.imagefx.ui.UiUtilsKt.VerbsDemo(c, g5.g_2.n1(flags | 1));
                break;
            case 9:
                app.imagefx.ui.UiUtilsKt.AdjustmentSliders(c, g5.g_2.n1(flags | 1));
                break;
            case 10:
                app.imagefx.ui.UiUtilsKt.ChipRowPanel(c, g5.g_2.n1(flags | 1));
                break;
            case 11:
                s6.h0_2.t(c, g5.g_2.n1(flags | 1));
                break;
            case 12:
                s6.h0_2.C(c, g5.g_2.n1(flags | 1));
                break;
            case 13:
                app.actions.LogScreenKt.LogScreen(c, g5.g_2.n1(flags | 1));
                break;
            default:
                app.counter.CounterScreenKt.CounterScreen(c, g5.g_2.n1(flags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The change argument is not read. For every kind other than 0, render reaches the same call
     * as C.
     */
    public final void render(e0.i_2 composer, int change) {
        switch (kind) {
            case 0:
                na.e_2.m(composer, g5.g_2.n1(flags | 1));
                return;
            case 1:
                na.e_2.H(composer, g5.g_2.n1(flags | 1));
                return;
            case 2:
                app.actions.EffectScreenLambda.changelog(composer);
                return;
            case 3:
                s6.h0_2.a0(composer, g5.g_2.n1(flags | 1));
                return;
            case 4:
                app.imagefx.ui.UiUtilsKt.ParameterValuePanel(composer, g5.g_2.n1(flags | 1));
                return;
            case 5:
                app.imagefx.ui.UiUtilsKt.CounterDemo(composer, g5.g_2.n1(flags | 1));
                return;
            case 6:
                app.imagefx.ui.UiUtilsKt.ToggleOptionsPanel(composer, g5.g_2.n1(flags | 1));
                return;
            case 7:
                app.imagefx.ui.UiUtilsKt.CountChips(composer, g5.g_2.n1(flags | 1));
                return;
            case 8:
                app.imagefx.ui.UiUtilsKt.VerbsDemo(composer, g5.g_2.n1(flags | 1));
                return;
            case 9:
                app.imagefx.ui.UiUtilsKt.AdjustmentSliders(composer, g5.g_2.n1(flags | 1));
                return;
            case 10:
                app.imagefx.ui.UiUtilsKt.ChipRowPanel(composer, g5.g_2.n1(flags | 1));
                return;
            case 11:
                s6.h0_2.t(composer, g5.g_2.n1(flags | 1));
                return;
            case 12:
                s6.h0_2.C(composer, g5.g_2.n1(flags | 1));
                return;
            case 13:
                app.actions.LogScreenKt.LogScreen(composer, g5.g_2.n1(flags | 1));
                return;
            default:
                app.counter.CounterScreenKt.CounterScreen(composer, g5.g_2.n1(flags | 1));
                return;
        }
    }
}

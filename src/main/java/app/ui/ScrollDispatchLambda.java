/*
 * Serves three two-argument callbacks chosen by kind. Kinds 0 and 1 take a pair of float deltas,
 * pass them to c1.c_2.a0 with the captured coroutine scope, and report TRUE. Any other kind is a
 * composable body that shows one effect card and highlights it when it matches the view model's
 * layout mode. The enabled flag means something different per kind: it is passed along with both
 * deltas, chooses which delta is used, or allows the highlight.
 */
package app.ui;

import app.effect4.ViewModelRetryAction;
import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScrollDispatchLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Object argument;

    public ScrollDispatchLambda(kotlinx.coroutines.CoroutineScope coroutineScope, boolean enabled, androidx.compose.foundation.ScrollState scrollState) {
        super(2);
        this.kind = 0;
        this.target = coroutineScope;
        this.enabled = enabled;
        this.argument = scrollState;
    }

    public ScrollDispatchLambda(boolean enabled, Object target, Object argument, int kind) {
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.argument = argument;
    }

    public final Boolean dispatch(float f, float f2) {
        int i = this.kind;
        boolean enabled = this.enabled;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                c1.c_2.a0((kotlinx.coroutines.CoroutineScope) target, null, 0, new n.x2_2(enabled, (androidx.compose.foundation.ScrollState) argument, f2, f, null), 3);
                return Boolean.TRUE;
            default:
                // With enabled set the second delta is used, otherwise the first; for example, (3,
                // 7) sends 7 when enabled and 3 when not.
                float f3 = enabled ? f2 : f;
                c1.c_2.a0((kotlinx.coroutines.CoroutineScope) target, null, 0, new s.c0_2((s.z) argument, f3, null), 3);
                return Boolean.TRUE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean enabled = this.enabled;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                return dispatch(((Number) obj).floatValue(), ((Number) obj2).floatValue());
            case 1:
                return dispatch(((Number) obj).floatValue(), ((Number) obj2).floatValue());
            default:
                e0.i_2 composer = (e0.i_2) obj;
                // The body is skipped only when the change bits masked with 11 equal 2 and y() on
                // the composer returns true; then S() is called in its place.
                if ((((Number) obj2).intValue() & 11) == 2 && ((e0.x_2) composer).y()) {
                    ((e0.x_2) composer).S();
                } else {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    // Each X call here is followed by r(false) on every path, so the calls always
                    // come in matching pairs.
                    composerImpl.X(458206520);
                    boolean selected = false;
                    if (enabled) {
                        String id = ((EffectGroup) target).name;
                        Object value = g5.g_2.C(((EditorViewModel) argument).layoutMode, null, composerImpl, 1).getValue();
                        // A layout mode value that is not an EffectGroup is compared as a null
                        // name.
                        EffectGroup current = value instanceof EffectGroup ? (EffectGroup) value : null;
                        if (n6.b_2.u(id, current != null ? current.name : null)) {
                            selected = true;
                        }
                    }
                    composerImpl.r(false);
                    composerImpl.X(458206926);
                    p0.l_2 modifier = p0.i_2.x;
                    if (selected) {
                        v.f_2 shape = v.g_2.a(16);
                        // A selected card's modifier gains e5.a_2.y with a color built at 0.25 and
                        // the shape v.g_2.a(16); unselected cards keep the plain modifier.
                        modifier = e5.a_2.y(modifier, u0.r_2.b(((c0.m_2) composerImpl.k(c0.n_2.a_3)).s(), 0.25f, 0.0f, 0.0f, 0.0f, 14), shape);
                    }
                    composerImpl.r(false);
                    ChartUtils.EffectCard((EffectGroup) target, null, 0.0f, modifier, new ViewModelRetryAction((EditorViewModel) argument, (EffectGroup) target, 1), composerImpl, 8, 6);
                }
                return Unit.INSTANCE;
        }
    }
}

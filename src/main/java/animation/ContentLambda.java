/*
 * Packs the arguments of one of three composable calls into a single two-argument function object
 * so the call can be replayed. Each constructor records a different classId. render switches on
 * that id, casts the shared Object fields back and invokes AnimatedPanel, showRow or n6.b_2.i with
 * the saved flags.
 */
package animation;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class ContentLambda extends na.j_2 implements ma.n_2 {
    /**
     * Selects the render branch. The row-scope constructor sets 0, the all-ma.n_2 constructor sets
     * 1, and the first constructor sets 2.
     */
    public final int classId;
    public final p0.l_2 modifier;
    /**
     * state, onChange, options, selectedOption and safeOption are untyped slots whose meaning
     * depends on classId. For classId 0 they hold the row scope, the enter and exit transitions,
     * the label and the content.
     */
    public final Object state;
    public final Object onChange;
    public final Object options;
    public final Object selectedOption;
    public final boolean selected;
    public final kotlin.Function safeOption;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda(p0.l_2 modifier, Object state, ma.k_2 onChange, ma.n_2 options, ma.k_2 selectedOption, boolean selected, ma.k_2 safeOption, int changedFlags, int defaultFlags) {
        super(2);
        this.classId = 2;
        this.modifier = modifier;
        this.state = state;
        this.onChange = onChange;
        this.options = options;
        this.selectedOption = selectedOption;
        this.selected = selected;
        this.safeOption = safeOption;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ContentLambda(p0.l_2 modifier, ma.n_2 state, ma.n_2 onChange, boolean selected, ma.n_2 options, ma.n_2 selectedOption, ma.n_2 safeOption, int changedFlags, int defaultFlags) {
        super(2);
        this.classId = 1;
        this.modifier = modifier;
        this.state = state;
        this.onChange = onChange;
        this.selected = selected;
        this.options = options;
        this.selectedOption = selectedOption;
        this.safeOption = safeOption;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ContentLambda(q.w0_2 rowScope, boolean visible, p0.l_2 modifier, EnterTransition enter, ExitTransition exit, String label, ma.o_2 content, int changedFlags, int defaultFlags) {
        super(2);
        this.classId = 0;
        this.state = rowScope;
        this.selected = visible;
        this.modifier = modifier;
        this.onChange = enter;
        this.options = exit;
        this.selectedOption = label;
        this.safeOption = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Converts the boxed changed argument to int and calls render for every classId, then returns
     * Unit.
     */
    @Override
    public final Object C(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((e0.i_2) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((e0.i_2) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((e0.i_2) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    /**
     * The casts in each branch mirror the parameter types of the constructor that set that
     * classId. If a constructor's types change, its branch must change too, or render throws
     * ClassCastException.
     */
    public final void render(e0.i_2 composer, int changed) {
        Object state = this.state;
        int classId = this.classId;
        int changedFlags = this.changedFlags;
        kotlin.Function safeOption = this.safeOption;
        Object selectedOption = this.selectedOption;
        Object options = this.options;
        Object onChange = this.onChange;
        switch (classId) {
            case 0:
                // Bit 1 is set on the stored changedFlags before forwarding, so 4 becomes 5.
                // Branch 0 passes the result directly, while branches 1 and 2 first pass it
                // through g5.g_2.n1.
                app.effects2.VisibilityPanel.AnimatedPanel((q.w0_2) state, this.selected, this.modifier, (EnterTransition) onChange, (ExitTransition) options, (String) selectedOption, (ma.o_2) safeOption, composer, changedFlags | 1, this.defaultFlags);
                return;
            case 1:
                app.jobs.ButtonRow.showRow(this.modifier, (ma.n_2) state, (ma.n_2) onChange, this.selected, (ma.n_2) options, (ma.n_2) selectedOption, (ma.n_2) safeOption, composer, g5.g_2.n1(changedFlags | 1), this.defaultFlags);
                return;
            default:
                n6.b_2.i(this.modifier, state, (ma.k_2) onChange, (ma.n_2) options, (ma.k_2) selectedOption, this.selected, (ma.k_2) safeOption, composer, g5.g_2.n1(changedFlags | 1), this.defaultFlags);
                return;
        }
    }
}

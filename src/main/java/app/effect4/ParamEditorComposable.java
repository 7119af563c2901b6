package app.effect4;

import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;

// Restart lambda for the parameter editor composable: the effect group button
// (ChartUtils.effectGroupButton, which EffectPanelContent calls with the same parameters).
public final class ParamEditorComposable extends na.j_2 implements ma.n_2 {
    public final EffectGroup config;
    public final boolean enabled;
    public final String label;
    public final EditorViewModel viewModel;
    public final String description;
    public final float size;
    public final int flags1;
    public final int flags2;

    public ParamEditorComposable(EffectGroup config, boolean enabled, String label, EditorViewModel viewModel, String description, float size, int flags1, int flags2) {
        super(2);
        this.config = config;
        this.enabled = enabled;
        this.label = label;
        this.viewModel = viewModel;
        this.description = description;
        this.size = size;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * The second argument is not used. flags1 gets its lowest bit set before g5.g_2.n1, while
     * flags2 is passed unchanged. The argument order must match ChartUtils.effectGroupButton.
     */
    @Override
    public final /* Unit */ Object C(Object p1, Object p2) {
        e0.i_2 c = (e0.i_2) p1;
        ((Number) p2).intValue();
        app.colorpicker.ChartUtils.effectGroupButton(config, enabled, label, viewModel, description, size, c, g5.g_2.n1(flags1 | 1), flags2);
        return kotlin.Unit.INSTANCE;
    }
}

package app.actions;

import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;

/**
 * Content of the editor screen's background box (AppScreensKt.EffectEditorContent): the preview canvas (WorldView,
 * which fits the world view to the measured bounds), BoxConstraintsContent (the
 * effects screen of random mode, the effect tree and the side panel, which the wide menu layout hides), with the
 * measured bounds in a remembered state, PickerPanel and the effect bar (ChartUtils.EffectBar) in Edit mode once the
 * editor's pickers are loaded, and the effect list (ChartUtils.EffectsPanel) in Menu mode.
 */
public final class ToolSets extends na.j_2 implements ma.o_2 {
    public final EditorViewModel2 retainedModel;
    public final b2.b_2 density;
    public final EditorViewModel viewModel;
    public final boolean enabled;
    public final ShaderEngine engine;
    public final boolean levelsVisible;
    public final boolean isEditMode;
    public final float globalScaling;

    public ToolSets(EditorViewModel2 retainedModel, b2.b_2 density, EditorViewModel viewModel, boolean enabled, ShaderEngine engine, boolean levelsVisible, boolean isEditMode, float globalScaling) {
        super(3);
        this.retainedModel = retainedModel;
        this.density = density;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.engine = engine;
        this.levelsVisible = levelsVisible;
        this.isEditMode = isEditMode;
        this.globalScaling = globalScaling;
    }

    /** Box content: (box scope, composer, changed flags). */
    @Override
    public final Object B(Object scope, Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        // Nothing changed: let the composer skip this group
        if ((((Number) obj2).intValue() & 0x51) == 16) {
            e0.x_2 composerImpl = (e0.x_2) composer;
            if (composerImpl.y()) {
                composerImpl.S();
                return kotlin.Unit.INSTANCE;
            }
        }
        e0.x_2 c = (e0.x_2) composer;
        Object bounds = c.B();
        if (bounds == androidx.compose.ui.platform.n0_2.K) {
            bounds = g5.g_2.N0(new plot.geometry.Bounds2D());
            c.k0(bounds);
        }
        com.bravotec.pap2.ui.world.WorldViewKt.WorldView(this.viewModel, this.retainedModel, this.density, (compose.runtime.internal.Flag) bounds, (layout.ViewEvent) scope, composer, 0);
        boolean menuMode = this.viewModel.isMenuMode(composer);
        new BoxConstraintsContent(this.viewModel, this.density, (e0.b1_2) bounds, this.levelsVisible, menuMode, this.retainedModel, this.globalScaling).B(scope, composer, 0);
        // PickerPanel reads the picker flows that the initial load (LoadPickersCollector) assigns only after its
        // debounce; the flag it sets once they are assigned recomposes this content when the load is done.
        boolean loaded = g5.g_2.C(this.viewModel.isDragging, null, composer, 1).getValue() == Boolean.TRUE;
        if (this.isEditMode && loaded) {
            app.ui2.ComposeHelpersKt.PickerPanel(this.viewModel, composer, 8);
            app.colorpicker.ChartUtils.EffectBar(this.viewModel, composer, 0);
        }
        // In Menu mode the effect list (whose card switches to random mode and Edit mode) over the session's groups as
        // the licence sorts them; nothing gives its width: 128 at the user's scaling.
        if (menuMode) {
            Object groups = g5.g_2.C(this.retainedModel.model.groupListFlow, null, composer, 1).getValue();
            app.colorpicker.ChartUtils.EffectsPanel(this.viewModel, 128 * this.globalScaling, this.enabled, groups, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}

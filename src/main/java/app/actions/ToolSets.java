package app.actions;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;

/**
 * Content of the editor screen's background box (AppScreensKt.EffectEditorContent). Its body is
 * BoxConstraintsContent (the effects screen of random mode, the effect tree and the side panel) beside the
 * engine's view, with PickerPanel in Edit mode; their branches follow the editor's state, which the stand-in
 * runtime's positional slots can't follow from one pass to the next, so this is a panel node, as
 * ChartUtils.panel makes for the missing screens: it names itself and holds the editor's view model, with the
 * values the screen was given (retained model, density, whether it is enabled, engine, whether the effect
 * tree shows, whether the edit menu is open, global scaling) on its modifier.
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
        ChartUtils.panel(composer, "EditorScreen", this.viewModel, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "editor",
                this.retainedModel, this.density, this.enabled, this.engine, this.levelsVisible, this.isEditMode, this.globalScaling));
        return kotlin.Unit.INSTANCE;
    }
}

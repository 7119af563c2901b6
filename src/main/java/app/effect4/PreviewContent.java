/*
 * Restart lambda that calls ChartUtils.EffectsPanel again with the view model, padding, enabled
 * flag and group list captured at construction.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.EffectGroupList;
import app.ui2.AbstractLogMessage;

import compose.runtime.internal.Composer;

import kotlin.Unit;

import functions.SuspendFunction2;

import runtime.ComposeRuntime;

public final class PreviewContent extends AbstractLogMessage implements SuspendFunction2 {
    public final EditorViewModel viewModel;
    public final float padding;
    public final boolean enabled;
    public final EffectGroupList model;
    public final int flags;

    public PreviewContent(EditorViewModel editorViewModel, float f, boolean z, EffectGroupList effectGroupList, int i) {
        super(2);
        this.viewModel = editorViewModel;
        this.padding = f;
        this.enabled = z;
        this.model = effectGroupList;
        this.flags = i;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Number) i).intValue();
        // Passes the captured flags with bit 0 set through updateChangedFlags, so the panel sees
        // its original changed state plus the force bit; for example, flags 4 becomes 5.
        ChartUtils.EffectsPanel(viewModel, padding, enabled, model, composer, ComposeRuntime.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Serves as a composable two-argument lambda whose three variants are chosen by kind. Every invoke
 * branch forwards to render identically. Kind 0 draws a bookmark toolbar button whose icon follows
 * the editor's isPlaying state. Kind 1 shows an overlay for the editor. Any other kind shows a
 * billing dialog for a FlowState. target must match the kind: an EditorViewModel for kinds 0 and 1
 * and a FlowState otherwise, or the cast throws ClassCastException.
 */
package app.selector;

import com.bravotec.cymevia.R;

import app.effects2.EditorViewModel;
import app.effects2.DefaultShape;
import app.ui2.AbstractLogMessage;
import app.colorpicker.ChartUtils;
import app.cymevia.ui.ToolbarIconButton;
import e5.BillingDialogs;
import app.flow2.FlowState;
import g5.ComposeRuntime;
import ma.SuspendFunction2;
import kotlin.Unit;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;

public final class SwitchedContent extends AbstractLogMessage implements SuspendFunction2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int resId;

    /**
     * The arguments arrive in a different order from the fields: target, enabled, resId, then
     * kind.
     */
    public SwitchedContent(Object target, boolean enabled, int resId, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.resId = resId;
    }

    @Override // ma.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    public final void render(Composer composer, int changed) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        int resId = this.resId;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Only kind 0 checks for skipping itself, and it skips only when the masked bits
                // equal 2 and the composer allows skipping.
                if ((changed & 11) == 2) {
                    Composer2 composerImpl = (Composer2) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // A true isPlaying selects the filled bookmark icon and false the bordered one;
                // the tint depends on enabled.
                ToolbarIconButton.draw(DefaultShape.icon(((Boolean) ((EditorViewModel) target).isPlaying.getValue()).booleanValue() ? R.drawable.ic_bookmark_24px
                        : R.drawable.ic_bookmark_border_24px, composer), "Create Bookmark", null, ChartUtils.iconTint(enabled, composer), composer, 56,
                        4);
                return;
            case 1:
                // resId is not used as a resource here: it is combined with 1 and passed through
                // updateChangedFlags as the callee's last argument, and kind 0 ignores it.
                ChartUtils.showOverlay((EditorViewModel) target, enabled, composer, ComposeRuntime.updateChangedFlags(resId | 1));
                return;
            default:
                BillingDialogs.show((FlowState) target, enabled, composer, ComposeRuntime.updateChangedFlags(resId | 1));
                return;
        }
    }
}

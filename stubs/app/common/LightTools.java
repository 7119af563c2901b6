package app.common;

import app.flow.FlowChannel;
import app.ui.PageEvictor;
import compose.runtime.internal.Flag;

import java.util.Map;

/**
 * Stand-in (stubs/) for Compose foundation's clickable helpers under a made-up name. showTools is the
 * pressed-interaction effect: while the clickable is in the composition nothing happens; when it leaves
 * (or its interaction source changes), the press still held and every key press still held are cancelled
 * on the source (app.ui.PageEvictor, mode 0). clickable is Modifier.clickable(interactionSource, indication,
 * enabled, onClickLabel, role, onClick): its element holds onClick first, then the enabled flag, label and role.
 */
public final class LightTools {
    private LightTools() {
    }

    public static void showTools(FlowChannel interactionSource, Flag pressInteraction, Map keyPresses, compose.runtime.internal.Composer composer, int changed) {
        runtime.ComposeRuntime.disposableEffect(interactionSource,
                (kotlin.jvm.functions.Function1<Object, Object>) scope -> new PageEvictor(pressInteraction, keyPresses, interactionSource, 0), composer);
    }

    public static app.modifier.Modifier clickable(ui.Modifier modifier, FlowChannel interactionSource, app.ui.EffectFactory indication,
            boolean enabled, String onClickLabel, app.semantics.SemanticsOptions role, app.functions.ActionCallback onClick) {
        return ui.ModifierElement.on(modifier, "clickable", onClick, enabled, onClickLabel, role);
    }
}

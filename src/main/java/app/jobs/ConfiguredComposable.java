/*
 * Restart lambda for a basic text call. It stores every argument of the first call and replays
 * them into ComposeFunctions.basicText each time it is invoked with a composer.
 */
package app.jobs;

import composeutil.ComposeRuntime;
import kotlin.Unit;
import functions.Evaluator;
import functions.SuspendFunction2;
import runtime.ComposerHandle;
import shared.ArityLambda;
import text.TextStyling;
import ui.UiModifier;

public final class ConfiguredComposable extends ArityLambda implements SuspendFunction2 {
    public final String text;
    public final UiModifier modifier;
    public final TextStyling style;
    public final Evaluator callback;
    public final int flags;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    /**
     * On replay the first flag word is ORed with 1 and passed through updateChangedFlags, while
     * this second word is passed unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // Only the captured flags reach basicText; the int given to invoke is unboxed but not
        // forwarded.
        ComposeFunctions.basicText(text,
                modifier,
                style,
                callback,
                flags,
                enabled,
                minLines,
                maxLines,
                composer,
                ComposeRuntime.updateChangedFlags(this.changedFlags | 1),
                changedFlags2);
        return Unit.INSTANCE;
    }

    public ConfiguredComposable(String str,
            UiModifier modifier,
            TextStyling textStyle,
            Evaluator evaluator,
            int flags,
            boolean enabled,
            int minLines,
            int maxLines,
            int changedFlags,
            int changedFlags2) {
        // Arity 2 matches invoke, which takes the composer and an int.
        super(2);
        this.text = str;
        this.modifier = modifier;
        this.style = textStyle;
        this.callback = evaluator;
        this.flags = flags;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}

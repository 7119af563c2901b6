/*
 * Keeps one theme call's arguments in final fields. AppTheme stores such an object as its restart
 * scope's update block, and invoke replays the call with the composer it is given.
 */
package apptheme;

import app.effect4.PreviewTheme;
import compose.runtime.internal.Composer;
import functions.SuspendFunction2;

/**
 * Restart lambda of the two theme composables: kind 0 runs AppTheme again, kind 1 PreviewTheme.themedContent,
 * with the same arguments.
 */
public final class ThemeRestartLambda extends app.ui2.AbstractLogMessage implements SuspendFunction2 {
    public final boolean darkTheme;
    public final SuspendFunction2 content;
    public final int changed;
    public final int defaults;
    public final int kind;

    public ThemeRestartLambda(boolean darkTheme, SuspendFunction2 content, int changed, int defaults, int kind) {
        super(2);
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 of the saved changed flags is forced on before the flags go to the replayed call;
        // the second invoke argument is not used.
        int changedFlags = g5.g_2.n1(this.changed | 1);
        // Any kind other than 0 replays PreviewTheme.themedContent.
        if (this.kind == 0) {
            AppThemeKt.AppTheme(this.darkTheme, this.content, (Composer) composer, changedFlags, this.defaults);
        } else {
            PreviewTheme.themedContent(this.darkTheme, this.content, (Composer) composer, changedFlags, this.defaults);
        }
        return kotlin.Unit.INSTANCE;
    }
}

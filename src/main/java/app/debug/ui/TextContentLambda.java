/*
 * Shows one stored string as text, coloured with the textColor of the colour scheme consumed from
 * ThemeLocals2.LocalColorScheme. The mode set at construction picks a branch in both invoke and
 * content. Every branch runs the same skip check and the same ListComponents.Text call, so the
 * result does not change with mode.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import kotlin.Unit;
import functions.SuspendFunction2;
import app.cymevia.ui.ListComponents;
import theme.ColorScheme;
import theme.ThemeLocals2;

public final class TextContentLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final int mode;
    public final String text;

    /**
     * Mode may be any int; values other than 0 and 1 take the default branch.
     */
    public TextContentLambda(String str, int i) {
        super(2);
        this.mode = i;
        this.text = str;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The body is skipped only when bits 0, 1 and 3 of the flags read exactly 2 and the composer
     * reports it is skipping. For example, flags 2 or 6 can skip, while 3 or 10 always compose.
     */
    public final void content(Composer composer, int i) {
        switch (this.mode) {
            case 0:
                if ((i & 11) == 2) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                String str = this.text;
                // The colour is looked up from the composer on each run, not stored, so only the
                // string is fixed at construction.
                ListComponents.Text(str, null, ((ColorScheme) ((Composer2) composer).consume(ThemeLocals2.LocalColorScheme)).textColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                return;
            case 1:
                if ((i & 11) == 2) {
                    Composer2 composer3 = (Composer2) composer;
                    if (composer3.isSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                }
                String str2 = this.text;
                ListComponents.Text(str2, null, ((ColorScheme) ((Composer2) composer).consume(ThemeLocals2.LocalColorScheme)).textColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                return;
            default:
                if ((i & 11) == 2) {
                    Composer2 composer4 = (Composer2) composer;
                    if (composer4.isSkipping()) {
                        composer4.skipToGroupEnd();
                        return;
                    }
                }
                String str3 = this.text;
                ListComponents.Text(str3, null, ((ColorScheme) ((Composer2) composer).consume(ThemeLocals2.LocalColorScheme)).textColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                return;
        }
    }
}

/*
 * A log message about an inherited parameter, worded one of two ways by kind: the parameter was
 * not found, or the environment was null while handling it. Both wordings name the parameter and
 * the name of the FilterConfig held in the context.
 */
package expr;

import app.functions.ActionCallback;
import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;

public final class InheritedParameterError extends AbstractLogMessage implements ActionCallback {
    public final BitmapInfoHolder context;
    public final int kind;
    public final NamedField parameter;

    /**
     * kind 0 selects the not-found wording; any other value selects the null-environment wording.
     */
    public InheritedParameterError(NamedField namedField, BitmapInfoHolder bitmapInfoHolder, int i) {
        super(0);
        this.kind = i;
        this.parameter = namedField;
        this.context = bitmapInfoHolder;
    }

    @Override // app.functions.ActionCallback
    public String run() {
        // Both branches call message, which switches on kind again to choose the wording.
        switch (this.kind) {
            case 0:
                return message();
            default:
                return message();
        }
    }

    public final String message() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("inherited parameter ");
                sb.append(this.parameter);
                sb.append(" not found for ");
                // The cell (context.x) must hold a FilterConfig, or the cast throws ClassCastException.
                sb.append(((FilterConfig) this.context.x).name);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("handling inherited parameter ");
                sb2.append(this.parameter);
                sb2.append(" for ");
                sb2.append(((FilterConfig) this.context.x).name);
                sb2.append(" but env is null!");
                return sb2.toString();
        }
    }
}

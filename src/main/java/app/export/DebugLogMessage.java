/*
 * Formats one of several debug log lines, chosen by kind, from the value held in a
 * BitmapInfoHolder. The value's expected type depends on kind: a String for 2, a List for 3, a Map
 * for 7, an Iterable for 8 and a Flag for 9. The text is built only when getMessage asks for it.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import compose.runtime.internal.Flag;
import expr.ExprLambda;
import callbacks.ActionCallback;

import java.util.List;
import java.util.Map;

import collections.CollectionUtils2;

public final class DebugLogMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    /**
     * Its x value is read with a kind-specific cast, so a value of the wrong type throws
     * ClassCastException when the message is built.
     */
    public final BitmapInfoHolder value;

    public DebugLogMessage(BitmapInfoHolder value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
                return "drawing pixels in " + this.value.x;
            case 1:
                return "expr after source convertion: " + this.value.x;
            case 2:
                return "Got expr: " + ((String) this.value.x);
            case 3:
                // Joins the list elements with the helper's default separator.
                return "Got first data areas: " + CollectionUtils2.joinToString((List) this.value.x, null, null, null, null, 63);
            case 4:
                return "WWW white from " + this.value.x;
            case 5:
                return "bbb black from " + this.value.x;
            case 6:
                return "... other from " + this.value.x;
            case 7:
                // Map entries are joined with newlines after a header line; the builder, the
                // joined text and a closing '}' are passed to a helper whose result is returned.
                return androidx.activity.g_2.l(new StringBuilder("onProductDetailsResponse: \n"), CollectionUtils2.joinToString(((Map) this.value.x).entrySet(), "\n", null, null, null, 62), '}');
            case 8:
                // Joins the parameters to change, passing ExprLambda.PARAM_NAME as the per-element
                // argument.
                return "call to RandomEffect.getNewNode() - params to change: ".concat(CollectionUtils2.joinToString((Iterable) this.value.x, null, null, null, ExprLambda.PARAM_NAME, 31));
            case 9: {
                // Logs the hash of the flag's current value, or 0 when that value is null, rather
                // than the value itself.
                Object state = ((Flag) this.value.x).getValue();
                return "Stopped fling on " + (state != null ? state.hashCode() : 0);
            }
            default:
                // Any kind outside 0 to 9 falls through to the fling-start text.
                return "start fling: " + this.value.x;
        }
    }

    @Override
    public final Object getMessage() {
        // All branches call describe(), so the switch does not affect the result.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return describe();
            default:
                return describe();
        }
    }
}

/*
 * Formats a text and a list into one message laid out by kind; p() returns that same message for
 * every kind.
 */
package app.effects4;

import java.util.List;
import ma.a_2;
import app.ui2.j_2;

/** Produces a text message; {@code kind} selects its format. */
public final class SplitDescriptor extends j_2 implements a_2 {
    public final int kind;
    public final String text;
    public final List<?> items;

    public SplitDescriptor(int kind, String text, List<?> items) {
        super(0);
        this.kind = kind;
        this.text = text;
        this.items = items;
    }

    public final String buildMessage() {
        switch (kind) {
            case 0: {
                // Kind 0 embeds both values in a fixed phrase, e.g. text "a" with a list printing
                // as [b] gives " sdfExtraParameters  split a to [b] ".
                return " sdfExtraParameters  split " + text + " to " + items + " ";
            }
            default: {
                // Any other kind, negative included, yields "text : items", e.g. "a : [b]".
                return text + " : " + items;
            }
        }
    }

    @Override
    public Object p() {
        switch (kind) {
            case 0: {
                return buildMessage();
            }
            default: {
                return buildMessage();
            }
        }
    }
}

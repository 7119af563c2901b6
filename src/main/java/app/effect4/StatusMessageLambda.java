/*
 * Holds a kind and one string and turns them into a message only when p() is called. p() sends
 * kinds 0 to 13 to describe, which puts a fixed prefix or suffix around text for each kind. Any
 * other kind, negatives included, records an Exception through CrashReporter and returns
 * kotlin.Unit.INSTANCE instead of a string.
 */
package app.effect4;

// Lazy log messages built from one captured string. Kinds past 13 report a
// world view status problem instead of returning a message.
public final class StatusMessageLambda extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final String text;

    /**
     * The string comes first and the kind second, the reverse of the field order.
     */
    public StatusMessageLambda(String s, int i) {
        super(0);
        this.kind = i;
        this.text = s;
    }

    /**
     * describe has no case for 13, so kind 13 gets the session duration message from the default
     * branch.
     */
    public final String describe() {
        switch (kind) {
            case 0:
                return androidx.activity.g_2.h("selected format: ", text);
            case 1:
                return androidx.activity.g_2.h("selected: ", text);
            case 2:
                return androidx.activity.g_2.i("dynamicLookup[", text, "] = null");
            case 3:
                // Kind 3 returns the captured string with nothing added.
                return text;
            case 4:
                // Kind 4 builds its text by plain concatenation and ends it with a period.
                return "launchBillingFlow in upgrade mode from " + text + '.';
            case 5:
                return androidx.activity.g_2.h("Loaded bookmark: ", text);
            case 6:
                return androidx.activity.g_2.h("Loaded custom effect: ", text);
            case 7:
                return androidx.activity.g_2.i("========== history (", text, ") ============");
            case 8:
                return androidx.activity.g_2.h("Saving custom effect with string: ", text);
            case 9:
                return androidx.activity.g_2.i("manipulatorHandler ", text, " still active?");
            case 10:
                return androidx.activity.g_2.h("uninstall manipulatorHandler ", text);
            case 11:
                return androidx.activity.g_2.i("effect manipulatorHandler ", text, " still active?");
            case 12:
                return androidx.activity.g_2.h("optional double type on param ", text);
            default:
                return androidx.activity.g_2.h("session duration: ", text);
        }
    }

    @Override
    public final Object p() {
        switch (kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            case 3:
                return describe();
            case 4:
                return describe();
            case 5:
                return describe();
            case 6:
                return describe();
            case 7:
                return describe();
            case 8:
                return describe();
            case 9:
                return describe();
            case 10:
                return describe();
            case 11:
                return describe();
            case 12:
                return describe();
            case 13:
                return describe();
            default:
                // Callers that read the result as a message get Unit here, and the text travels
                // only in the recorded exception's message.
                crashreport.CrashReporter.getInstance().record(new Exception("WorldView status problem: " + text));
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Fixed log events identified by an int kind, kept as shared constants for kinds 0 through 29.
 * call() picks its result by kind: three kinds return a new empty set, five return Unit.INSTANCE,
 * two return null, and the rest return a fixed message from describe(). The constructor is public,
 * so other kinds can be made, and they reach describe() and get its default text.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;
import kotlin.Unit;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LogEvent extends AbstractLogMessage implements ActionCallback {

    /**
     * Fixed at construction, this is the only field that call() and describe() branch on.
     */
    public final int kind;

    /**
     * Each constant is one shared instance, so every use of, for example, HISTORY hands out the
     * same object.
     */
    public static final LogEvent MAGIC_NUMBER = new LogEvent(0);
    public static final LogEvent PURCHASE_ACKNOWLEDGED = new LogEvent(1);
    public static final LogEvent LAUNCH_BILLING_FLOW = new LogEvent(2);
    public static final LogEvent START_MESSAGE_BUS = new LogEvent(3);
    public static final LogEvent STOP_MESSAGE_BUS = new LogEvent(4);
    public static final LogEvent MATRIX_PICKER_CLICK = new LogEvent(5);
    public static final LogEvent SET_ONE = new LogEvent(6);
    public static final LogEvent SET_TWO = new LogEvent(7);
    public static final LogEvent LOAD_BOOKMARKS = new LogEvent(8);
    public static final LogEvent LOAD_CUSTOM_EFFECTS = new LogEvent(9);
    public static final LogEvent HISTORY = new LogEvent(10);
    public static final LogEvent SET_THREE = new LogEvent(11);
    public static final LogEvent UNUSED_TWELVE = new LogEvent(12);
    public static final LogEvent UNUSED_THIRTEEN = new LogEvent(13);
    public static final LogEvent RESET_EFFECT = new LogEvent(14);
    public static final LogEvent CONFIRM_AFTER_HISTORY = new LogEvent(15);
    public static final LogEvent CONFIRM_AFTER_EXIT = new LogEvent(16);
    public static final LogEvent UNUSED_SEVENTEEN = new LogEvent(17);
    public static final LogEvent UNUSED_EIGHTEEN = new LogEvent(18);
    public static final LogEvent CHECKS_PASSED = new LogEvent(19);
    public static final LogEvent SERVICE_PREPARE = new LogEvent(20);
    public static final LogEvent SERVICE_PREPARE_UNSPECIFIED = new LogEvent(21);
    public static final LogEvent UNUSED_TWENTY_TWO = new LogEvent(22);
    public static final LogEvent CONFIRM_EFFECT = new LogEvent(23);
    public static final LogEvent CANCEL_EFFECT = new LogEvent(24);
    public static final LogEvent UNUSED_TWENTY_FIVE = new LogEvent(25);
    public static final LogEvent UNUSED_TWENTY_SIX = new LogEvent(26);
    public static final LogEvent SERVICE_CREATE_VIDEO = new LogEvent(27);
    public static final LogEvent EXPORT_LAUNCHED = new LogEvent(28);
    public static final LogEvent COPY_DONE = new LogEvent(29);

    public final String describe() {
        // The kinds that call() handles itself (6, 7, 11, 12, 13, 17, 18, 22, 25 and 26) have no
        // case here, and if asked directly they fall to the default. Kind 29 and any unlisted
        // value, such as 40, both give "after copy!".
        return switch (kind) {
            case 0 -> "Got magic number!";
            case 1 -> "acknowledged - purchase success";
            case 2 -> "launchBillingFlow in normal mode (not upgrade).";
            case 3 -> "Starting MessageBus";
            case 4 -> "Stopping MessageBus";
            case 5 -> "///// Matrix3AnglePickerData onClick called";
            case 8 -> "loadBookmarks";
            case 9 -> "loadCustomEffects";
            case 10 -> "========== /history ===========";
            case 14 -> "call to RandomEffect.getNewNode() - reset effect!";
            case 15 -> "confirmCurrentEffect after setStableExprWithHistory";
            case 16 -> "confirmCurrentEffect after exitEditingMode";
            case 20 -> "servicePrepareSourceArgs";
            case 21 -> "servicePrepareSourceArgs added unspecified";
            case 23 -> "Confirm Effect";
            case 24 -> "Cancel Effect";
            case 27 -> "serviceCreateVideo called";
            case 28 -> "Export launched";
            case 19 -> "All checks passed!";
            case 29 -> "after copy!";
            default -> "after copy!";
        };
    }

    public final Set createSet() {
        // Each call returns a new, empty LinkedHashSet, which keeps elements in insertion order,
        // so no set is shared between calls or between kinds.
        return switch (kind) {
            case 6 -> new LinkedHashSet<Object>();
            case 7 -> new LinkedHashSet<Object>();
            case 11 -> new LinkedHashSet<Object>();
            default -> new LinkedHashSet<Object>();
        };
    }

    @Override
    public final Object call() {
        // Some kinds build a new set, some do nothing, two yield null; the rest return their message.
        return switch (kind) {
            case 6, 7, 11 -> createSet();
            // These kinds have no message and give a non-null result that carries no text.
            case 12, 13, 17, 18, 22 -> Unit.INSTANCE;
            // Callers must handle null for these two kinds. Unlike 12, 13, 17, 18 and 22, they do
            // not return Unit.INSTANCE.
            case 25, 26 -> null;
            default -> describe();
        };
    }

    /**
     * Passes 0 to the superclass for every kind, as each other message in this package does.
     */
    public LogEvent(final int i) {
        super(0);
        kind = i;
    }
}

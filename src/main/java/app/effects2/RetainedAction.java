/*
 * Provides thirty shared callback instances, KIND_0 to KIND_29, whose behaviour is picked by the
 * kind number alone. invoke switches on kind to return Unit after a possible log, a constant, a
 * label from describe, or null; logIfUnhandled and describe are the helpers those branches share.
 * The class also serves as a log message, since logIfUnhandled passes KIND_27 to the logger.
 */
package app.effects2;

import kotlin.Unit;
import collections.EmptyList;
import functions.ActionCallback;
import app.cache2.AppLogger;
import app.ui2.AbstractLogMessage;

public final class RetainedAction extends AbstractLogMessage implements ActionCallback {
    /**
     * Instances carry no state beyond kind, so a new RetainedAction with the same kind behaves
     * exactly like its constant.
     */
    public static final RetainedAction KIND_0 = new RetainedAction(0);
    public static final RetainedAction KIND_1 = new RetainedAction(1);
    public static final RetainedAction KIND_2 = new RetainedAction(2);
    public static final RetainedAction KIND_3 = new RetainedAction(3);
    public static final RetainedAction KIND_4 = new RetainedAction(4);
    public static final RetainedAction KIND_5 = new RetainedAction(5);
    public static final RetainedAction KIND_6 = new RetainedAction(6);
    public static final RetainedAction KIND_7 = new RetainedAction(7);
    public static final RetainedAction KIND_8 = new RetainedAction(8);
    public static final RetainedAction KIND_9 = new RetainedAction(9);
    public static final RetainedAction KIND_10 = new RetainedAction(10);
    public static final RetainedAction KIND_11 = new RetainedAction(11);
    public static final RetainedAction KIND_12 = new RetainedAction(12);
    public static final RetainedAction KIND_13 = new RetainedAction(13);
    public static final RetainedAction KIND_14 = new RetainedAction(14);
    public static final RetainedAction KIND_15 = new RetainedAction(15);
    public static final RetainedAction KIND_16 = new RetainedAction(16);
    public static final RetainedAction KIND_17 = new RetainedAction(17);
    public static final RetainedAction KIND_18 = new RetainedAction(18);
    public static final RetainedAction KIND_19 = new RetainedAction(19);
    public static final RetainedAction KIND_20 = new RetainedAction(20);
    public static final RetainedAction KIND_21 = new RetainedAction(21);
    public static final RetainedAction KIND_22 = new RetainedAction(22);
    public static final RetainedAction KIND_23 = new RetainedAction(23);
    public static final RetainedAction KIND_24 = new RetainedAction(24);
    public static final RetainedAction KIND_25 = new RetainedAction(25);
    public static final RetainedAction KIND_26 = new RetainedAction(26);
    public static final RetainedAction KIND_27 = new RetainedAction(27);
    public static final RetainedAction KIND_28 = new RetainedAction(28);
    public static final RetainedAction KIND_29 = new RetainedAction(29);
    public final int kind;

    public RetainedAction(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Gives kinds 16 to 19 fixed labels and every kind outside 16 to 19 and 24 the default
     * service-update label; kind 27, the one logged by logIfUnhandled, therefore reads as that
     * default.
     */
    public final String describe() {
        switch (this.kind) {
            case 16:
                return "exitEditingMode";
            case 17:
                return "Call to instantiator";
            case 18:
                return "Cleared effect stack";
            case 19:
                return "enterEditingMode";
            case 24:
                return "";
            default:
                return "serviceUpdateCurrentParameters----";
        }
    }

    /**
     * Silent for kinds 0, 2 to 12, 25 and 26; every other kind logs KIND_27 under the
     * RetainedModel tag. Of the kinds whose invoke branch calls this method, only 28 reaches that
     * log.
     */
    public final void logIfUnhandled() {
        switch (this.kind) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 25:
            case 26:
                return;
            default:
                AppLogger.INSTANCE.debugLazy("RetainedModel", KIND_27);
                return;
        }
    }

    /**
     * Result by kind: Unit for 0, 2 to 12, 25, 26 and 28; FALSE for 1; the boxed integer 0 for 14;
     * the describe label for 16 to 19, 24 and 27; an empty list for 23; null for 13, 15, 20, 21,
     * 22 and 29.
     */
    @Override // functions.ActionCallback
    public final Object invoke() {
        String describe;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // These kinds run logIfUnhandled only for its possible log; the returned Unit carries
            // no information.
            case 0:
                logIfUnhandled();
                return unit;
            case 1:
                // Kinds 1, 14 and 23 return fixed values without logging.
                return Boolean.FALSE;
            case 2:
                logIfUnhandled();
                return unit;
            case 3:
                logIfUnhandled();
                return unit;
            case 4:
                logIfUnhandled();
                return unit;
            case 5:
                logIfUnhandled();
                return unit;
            case 6:
                logIfUnhandled();
                return unit;
            case 7:
                logIfUnhandled();
                return unit;
            case 8:
                logIfUnhandled();
                return unit;
            case 9:
                logIfUnhandled();
                return unit;
            case 10:
                logIfUnhandled();
                return unit;
            case 11:
                logIfUnhandled();
                return unit;
            case 12:
                logIfUnhandled();
                return unit;
            case 14:
                return 0;
            case 16:
                describe = describe();
                return describe;
            case 17:
                describe = describe();
                return describe;
            case 18:
                describe = describe();
                return describe;
            case 19:
                describe = describe();
                return describe;
            case 23:
                return EmptyList.INSTANCE;
            case 24:
                describe = describe();
                return describe;
            case 25:
                logIfUnhandled();
                return unit;
            case 26:
                logIfUnhandled();
                return unit;
            // Kind 27 returns the default label, which is also what a lazy logger gets if it
            // invokes the KIND_27 message.
            case 27:
                describe = describe();
                return describe;
            case 28:
                logIfUnhandled();
                return unit;
            // Unlisted kinds return null, so callers must accept a null result.
            default:
                return null;
        }
    }
}

/*
 * Holds fixed messages and fallbacks as shared no-argument function objects, told apart only by
 * value. p() decides first whether a value throws, returns a fixed object or falls through to
 * describe(), which maps the remaining values to log strings. AppScreensKt uses values 0 to 3 as
 * defaults for its snackbar host, strings, UI settings and usage Local fields.
 */
package app.actions;

import app.cache2.Path2;

// MessageLambda
public final class MessageLambda extends na.j_2 implements ma.a_2 {
    /**
     * This is value 2, which AppScreensKt passes as the default for uiSettingsLocal.
     */
    public static final MessageLambda uiSettingsMissing;
    public static final MessageLambda returnValue;
    public static final MessageLambda bitmapTextureLog;
    /**
     * Selects the behaviour in both p() and describe(). Any value outside 0 to 29 behaves like 29
     * and ends at describe()'s default string.
     */
    public final int value;

    /**
     * The declaration order here differs from the numbering, and only the static block ties each
     * name to its value.
     */
    public static final MessageLambda snackbarHostMissing;
    public static final MessageLambda stringsMissing;
    public static final MessageLambda usageMissing;
    public static final MessageLambda loggerFactory;
    public static final MessageLambda channelClosed;
    public static final MessageLambda nullValue;
    public static final MessageLambda proceduralFormLog;
    public static final MessageLambda lowMemoryLog;
    public static final MessageLambda voidReturn;
    public static final MessageLambda mixMatLog;
    public static final MessageLambda interpolateStartLog;
    public static final MessageLambda interpolateEndLog;
    public static final MessageLambda taskCancelledLog;
    public static final MessageLambda removingVoidLog;
    public static final MessageLambda removedValueLog;
    public static final MessageLambda textureNullLog;
    public static final MessageLambda cancelLog;
    public static final MessageLambda overwriteLog;
    public static final MessageLambda cancelAction;

    public static final MessageLambda measureLinesLog;
    public static final MessageLambda colorFrameDoneLog;
    public static final MessageLambda colorFrameStartLog;
    public static final MessageLambda verticalLinesLog;
    public static final MessageLambda horizontalLinesLog;
    public static final MessageLambda pixelColumnLog;
    public static final MessageLambda fixLog;
    public static final MessageLambda fixTrailerLog;

    static {
        // Values run 0 to 29 in assignment order here. Renumbering any entry changes which message
        // or exception that constant yields.
        snackbarHostMissing = new MessageLambda(0);
        stringsMissing = new MessageLambda(1);
        uiSettingsMissing = new MessageLambda(2);
        usageMissing = new MessageLambda(3);
        // loggerFactory is value 4, so p() gives it a Path2 rather than text.
        loggerFactory = new MessageLambda(4);
        // channelClosed, value 5, is the lowest value that p() leaves to describe().
        channelClosed = new MessageLambda(5);
        nullValue = new MessageLambda(6);
        proceduralFormLog = new MessageLambda(7);
        lowMemoryLog = new MessageLambda(8);
        voidReturn = new MessageLambda(9);
        mixMatLog = new MessageLambda(10);
        interpolateStartLog = new MessageLambda(11);
        interpolateEndLog = new MessageLambda(12);
        taskCancelledLog = new MessageLambda(13);
        returnValue = new MessageLambda(14);
        removingVoidLog = new MessageLambda(15);
        removedValueLog = new MessageLambda(16);
        textureNullLog = new MessageLambda(17);
        cancelLog = new MessageLambda(18);
        bitmapTextureLog = new MessageLambda(19);
        overwriteLog = new MessageLambda(20);
        cancelAction = new MessageLambda(21);
        measureLinesLog = new MessageLambda(22);
        colorFrameDoneLog = new MessageLambda(23);
        colorFrameStartLog = new MessageLambda(24);
        verticalLinesLog = new MessageLambda(25);
        horizontalLinesLog = new MessageLambda(26);
        pixelColumnLog = new MessageLambda(27);
        fixLog = new MessageLambda(28);
        fixTrailerLog = new MessageLambda(29);
    }

    /**
     * The constructor accepts any int and does not check it against the known range.
     */
    public MessageLambda(int value) {
        super(0);
        this.value = value;
    }

    /**
     * describe() is reached from p() only for values other than 0 to 4, 6, 9 and 14. Called
     * directly with one of those, it returns the default "fix ---------------".
     */
    public final String describe() {
        switch (value) {
            case 5:
                return "Channel no longer running!!";
            case 7:
                return "**** got proceduralForm - rerun for actual image";
            case 8:
                return "LOW MEMORY !!!!!!!!!!!!!!!!!!!!!";
            case 10:
                return "----mix Mat3Type";
            case 11:
                return "====== Interpolate report =============================";
            case 12:
                return "====== /Interpolate report ============================";
            case 13:
                return "Task cancelled";
            case 15:
                return "removing Value because it is Void";
            case 16:
                return "removed Value";
            case 17:
                return "outputTextureImage!!.getTexture returned null!";
            case 18:
                return "Cancel";
            case 19:
                return "%%% createBitmapFromTexture!!";
            case 20:
                return "stored is being overwritten. Why??";
            // Values 18 and 21 both yield "Cancel", so cancelLog and cancelAction log identical
            // text.
            case 21:
                return "Cancel";
            case 22:
                return "*** *** measuring lines";
            case 23:
                return "findColoredFrame done";
            case 24:
                return "findColoredFrame start*";
            case 25:
                return "*** *** findFrame vertical lines";
            case 26:
                return "*** *** findFrame horizontal lines";
            case 27:
                return "*** *** got pixel column";
            case 28:
                return "--------------- fix";
            // Value 29, and any value without its own case, ends here.
            default:
                return "fix ---------------";
        }
    }

    /**
     * Values 0 to 3 always throw IllegalStateException, for a missing snackbar host, strings, UI
     * settings or usage. Value 4 returns a new Path2(10) on every call, 6 returns null, and 9 and
     * 14 return kotlin.Unit.INSTANCE. All other values return describe().
     */
    @Override
    public final Object p() {
        // Each case returns or throws, so none falls into the next case or reaches describe().
        switch (value) {
            case 0:
                throw new IllegalStateException("SnackbarHostState not found!".toString());
            case 1:
                throw new IllegalStateException("Strings not found!".toString());
            case 2:
                throw new IllegalStateException("UISettings not found!".toString());
            case 3:
                throw new IllegalStateException("Usage not found!".toString());
            case 4:
                return new Path2(10);
            case 6:
                return null;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
        }
        // This line is reached by 5, 7, 8, 10 to 13 and 15 to 29, plus any unlisted value.
        return describe();
    }
}

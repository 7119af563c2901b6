package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in (stubs/) for small lambdas that R8 merged under this shrunk name: Y, Z, a0 and b0 are the default
 * factories of app.actions.AppScreensKt's theme, configuration, density and font locals (ShowMainContent
 * provides all four, so a read without one fails, as g1_2's missing locals do); Q, W and X are log messages.
 */
public final class f1_2 {
    public static final Function0<Object> Y = g1_2.missing("themeLocal");
    public static final Function0<Object> Z = g1_2.missing("configurationLocal");
    public static final Function0<Object> a0 = g1_2.missing("densityLocal");
    public static final Function0<Object> b0 = g1_2.missing("fontLocal");
    /** The message bus saw a created video. */
    public static final Function0<String> Q = () -> "Video created";
    /** The permission launcher's result, granted and refused. */
    public static final Function0<String> W = () -> "Permission granted";
    public static final Function0<String> X = () -> "Permission denied";

    private f1_2() {
    }
}

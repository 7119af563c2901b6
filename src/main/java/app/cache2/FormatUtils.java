/*
 * Static helpers that turn numbers into short display strings, and wrappers that run a callback
 * and return null if it fails.
 */
package app.cache2;

import app.effects2.BookmarkEventMessage;
import java.util.Arrays;
import java.util.HashMap;

public abstract class FormatUtils {
    public static final int initialValue;

    static {
        initialValue = 0;
        new HashMap();
    }

    public static final String formatCount(Integer num) {
        n6.b_2.B(num, "<this>");
        int intValue = num.intValue();
        // Values below 1000 print as they are, and so do negative values.
        if (intValue < 1000) {
            return String.valueOf(intValue);
        }
        if (intValue < 1000000) {
            // E.g. 2500 is scaled to 2.5, passed through na.e_2.l1, and gets the suffix KP. From
            // 1000000 on, the factor is 1e-6 and the suffix MP.
            return na.e_2.l1(((float) intValue) * 0.001f) + "KP";
        }
        return na.e_2.l1(((float) intValue) * 1.0E-6f) + "MP";
    }

    public static final String formatDecimal(double d) {
        // Three decimals in the default locale, so 1.23456 gives "1.235", and the separator can be
        // a comma.
        String format = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        n6.b_2.A(format, "format(this, *args)");
        return format;
    }

    public static final Object tryEvaluate(ma.a_2 actionCallback) {
        try {
            // Only Exception is caught, so Errors still propagate. A callback that returns null
            // cannot be told apart from one that failed.
            return actionCallback.p();
        } catch (Exception unused) {
            return null;
        }
    }

    public static final Object tryEvaluateThrowable(BookmarkEventMessage bookmarkEventMessage) {
        try {
            // Catches Throwable, Errors included, and turns all of them into null.
            return bookmarkEventMessage.call();
        } catch (Throwable unused) {
            return null;
        }
    }

    public static final String formatBytes(Number number) {
        String str;
        // A null input reads as zero bytes.
        if (number == null) {
            return "0b";
        }
        double doubleValue = number.doubleValue();
        // Thresholds are powers of 1024. 1536 gives "1.5Kb" and 3221225472 gives "3.0Gb". Negative
        // values stay in the bytes branch.
        if (doubleValue < 1024.0d) {
            str = String.format("%.1fb", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1));
        } else if (doubleValue < 1048576.0d) {
            str = String.format("%.1fKb", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue / 1024)}, 1));
        } else if (doubleValue < 1.073741824E9d) {
            str = String.format("%.1fMb", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue / 1048576)}, 1));
        } else {
            str = String.format("%.1fGb", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue / 1.073741824E9d)}, 1));
        }
        n6.b_2.A(str, "format(this, *args)");
        return str;
    }
}

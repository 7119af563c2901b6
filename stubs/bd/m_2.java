package bd;

import java.util.List;
import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt under its shrunk name; each member hands on to the real function in its comment. */
public class m_2 {
    protected m_2() {
    }

    /** capitalize(text): the first letter in title case. */
    public static String l1(String text) {
        return text.isEmpty() ? text : Character.toTitleCase(text.charAt(0)) + text.substring(1);
    }

    /** contains(text, other). */
    public static boolean n1(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** lastIndex of text. */
    public static int p1(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** indexOf(text, char, startIndex, ignoreCase) with Kotlin's default-argument mask (bit 1 startIndex, bit 2 ignoreCase). */
    public static int t1(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** indexOf(text, string, startIndex, ignoreCase) with Kotlin's default-argument mask. */
    public static int u1(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** isBlank(text). */
    public static boolean w1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** lastIndexOf(text, string) from the end, case-sensitive (the mask's defaults). */
    public static int y1(CharSequence text, String other, int mask) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    /** lines(text). */
    public static List<String> z1(CharSequence text) {
        return StringsKt.lines(text);
    }

    /** replace(text, oldValue, newValue). */
    public static String G1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** split(text, chars). */
    public static List<String> J1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(text, strings). */
    public static List<String> K1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** startsWith(text, prefix). */
    public static boolean M1(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** substringAfterLast(text, delimiter, missingDelimiterValue). */
    public static String S1(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** trim(text). */
    public static CharSequence W1(CharSequence text) {
        return StringsKt.trim(text);
    }
}

package s6;

import java.util.regex.Matcher;

/** Stands in for Kotlin helpers merged into this class under its shrunk name: the regex findNext and CoroutineScope(context). */
public final class a1_2 {
    private a1_2() {
    }

    /** kotlin.text findNext: the first match of matcher in input at or after from, or null. */
    public static bd.f_2 g(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new bd.f_2(matcher, input) : null;
    }

    /** CoroutineScopeKt.CoroutineScope(context). */
    public static kotlinx.coroutines.internal.c_2 d(kotlin.coroutines.CoroutineContext context) {
        return new kotlinx.coroutines.internal.c_2(context);
    }
}

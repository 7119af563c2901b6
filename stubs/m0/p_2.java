package m0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in (stubs/) for runtime-saveable's SaverKt under its obfuscated name: a is autoSaver (a value saves as itself). */
public final class p_2 {
    public static final o_2 a = new o_2((Function2<Object, Object, Object>) (scope, value) -> value,
            (Function1<Object, Object>) value -> value);

    private p_2() {
    }
}

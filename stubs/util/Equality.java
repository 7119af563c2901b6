package util;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: a runtime.Equality; equal is areEqual. */
public class Equality extends runtime.Equality {
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}

package tuples;

/** Stands in for kotlin.TuplesKt under a made-up name: to(first, second) makes the pair (a ca.f_2, the stand-in kotlin.Pair). */
public final class Pairs {
    private Pairs() {
    }

    public static ca.f_2 to(Object first, Object second) {
        return new ca.f_2(first, second);
    }
}

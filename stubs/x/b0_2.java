package x;

/** Stand-in (stubs/) for the compiler's switch map over w.a0 (Handle): ordinal -> case number 1, 2, 3. */
public final class b0_2 {
    public static final int[] $SwitchMap$w$a0 = {1, 2, 3};

    private b0_2() {
    }
}

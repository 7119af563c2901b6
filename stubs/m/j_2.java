package m;

/**
 * Stand-in (stubs/) for the shrinker's helpers of an enum that it turned into ints (values 1..n):
 * f(n) is values(), a new array of the n values.
 */
public final class j_2 {
    private j_2() {
    }

    public static int[] f(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

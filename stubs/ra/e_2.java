package ra;

/**
 * Stands in for kotlin.random.XorWowRandom under its shrunk name: hands on to the generator that
 * RandomKt.Random(seed) makes from the same two seed halves, so it gives the same numbers.
 */
public final class e_2 extends d_2 {
    private final kotlin.random.Random source;

    public e_2(int seed1, int seed2) {
        source = kotlin.random.RandomKt.Random(((long) seed2 << 32) | (seed1 & 0xffffffffL));
    }

    @Override
    public int nextBits(int bitCount) {
        return source.nextBits(bitCount);
    }
}

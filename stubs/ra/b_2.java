package ra;

/** Stands in for kotlin.random.FallbackThreadLocalRandom under its shrunk name: the bits of a java.util.Random kept per thread. */
public final class b_2 extends d_2 {
    private static final ThreadLocal<java.util.Random> RANDOM = ThreadLocal.withInitial(java.util.Random::new);

    @Override
    public int nextBits(int bitCount) {
        return RANDOM.get().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }
}

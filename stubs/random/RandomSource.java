package random;

/**
 * Stands in for kotlin.random.XorWowRandom under a made-up name (Random(seed) makes it from the seed's two
 * halves): hands on to ra.e_2, the same generator; nextColor is nextInt(), any 32-bit ARGB colour.
 */
public final class RandomSource extends ra.d_2 {
    private final ra.e_2 source;

    public RandomSource(int seed1, int seed2) {
        source = new ra.e_2(seed1, seed2);
    }

    @Override
    public int nextBits(int bitCount) {
        return source.nextBits(bitCount);
    }

    public int nextColor() {
        return nextInt();
    }
}

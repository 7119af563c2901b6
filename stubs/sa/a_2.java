package sa;

/** Stands in for kotlin.random.jdk8.PlatformThreadLocalRandom under its shrunk name: the bits of ThreadLocalRandom.current(). */
public final class a_2 extends ra.d_2 {
    @Override
    public int nextBits(int bitCount) {
        return java.util.concurrent.ThreadLocalRandom.current().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }
}

package ra;

/** Stands in for kotlin.random.Random under its shrunk name, and is one: g is nextInt(from, until). */
public abstract class d_2 extends kotlin.random.Random {
    public int g(int from, int until) {
        return nextInt(from, until);
    }
}

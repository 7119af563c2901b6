package s;

/**
 * Stand-in (stubs/) for Compose foundation's LazyLayoutPinnableItem under its obfuscated name: a() the
 * number of pins held, b() pins the item, c() releases one pin (a disposed item releases them all).
 */
public class r_2 {
    private int pinsCount;

    public int a() {
        return pinsCount;
    }

    public r_2 b() {
        pinsCount++;
        return this;
    }

    public void c() {
        if (pinsCount <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pinsCount--;
    }
}

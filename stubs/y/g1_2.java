package y;

/** Stand-in (stubs/) for Compose material's FixedThreshold under its obfuscated name: a swipe passes a fixed distance (a, in dp) from where it started. */
public final class g1_2 {
    public final float a;

    public g1_2(float offset) {
        this.a = offset;
    }
}

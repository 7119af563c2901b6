package fonts;

/** Stand-in (stubs/) for Compose's FontWeight under a made-up name: 1..1000, 400 normal. */
public final class FontWeight {
    public static final FontWeight NORMAL = new FontWeight(400);

    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}

package fonts;

/** Stand-in (stubs/) for Compose's FontSynthesis (boxed) under a made-up name: 0 none, 1 all, 2 weight, 3 style. */
public final class FontSynthesis {
    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }
}

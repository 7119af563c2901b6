package m;

/**
 * Stand-in (stubs/) for Compose's Animatable under its obfuscated name: holds the value with its
 * type converter and visibility threshold; c is its state. The stand-in runtime draws no frames,
 * so a value only changes when set.
 */
public final class d_2 {
    public final Object converter;
    public final Object visibilityThreshold;
    public final n_2 c;

    public d_2(Object initialValue, Object converter, Object visibilityThreshold) {
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
        this.c = new n_2(initialValue);
    }
}

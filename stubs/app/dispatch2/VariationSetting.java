package app.dispatch2;

/** Stand-in (stubs/) for Compose's FontVariation.Setting under a made-up name: an axis name and its value. */
public interface VariationSetting {
    String getName();

    float getValue();
}

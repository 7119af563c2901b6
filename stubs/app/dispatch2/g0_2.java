package app.dispatch2;

/** Stand-in (stubs/) for Compose's FontVariation.weight setting under its obfuscated name: the 'wght' axis at an int value. */
public final class g0_2 implements VariationSetting {
    public final int value;

    public g0_2(int value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return "wght";
    }

    @Override
    public float getValue() {
        return value;
    }
}

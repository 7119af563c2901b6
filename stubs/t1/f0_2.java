package t1;

/** Stand-in (stubs/) for Compose's FontVariation.italic setting under its obfuscated name: the 'ital' axis at a value in 0..1. */
public final class f0_2 implements app.dispatch2.VariationSetting {
    public final float value;

    public f0_2(float value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return "ital";
    }

    @Override
    public float getValue() {
        return value;
    }
}

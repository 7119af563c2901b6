package app.effects2;

public abstract class EffectDefaults {
    /**
     * A single shared instance, created once when the class loads.
     */
    public static final EffectGroupFilter DEFAULT = new EffectGroupFilter();
}

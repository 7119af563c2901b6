package app.effects2;

public abstract class EffectDefaults {
    /**
     * A single shared instance, created once when the class loads: the empty "void" effect list.
     */
    public static final VoidItemList DEFAULT = new VoidItemList();
}

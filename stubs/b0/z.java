package b0;

/**
 * Stand-in (stubs/): the obfuscated type name that files give Compose's Composer.Empty marker; markers.Sentinel
 * implements it. The shrinker also merged ColorFilter's companion here: e is Snapshot.observe, i is ColorFilter.tint(color, blendMode),
 * a blend-mode colour filter (the stand-in draws nothing, so it keeps the two values).
 */
public interface z {
    /**
     * Snapshot.observe(readObserver, null, block): runs the block. The stand-in's states report no reads
     * of their own, so the observer hears of none beyond what the block tells it.
     */
    static Object e(kotlin.jvm.functions.Function0<?> block, l.q_2 readObserver) {
        return block.invoke();
    }

    static Tint i(long color, int blendMode) {
        return new Tint(color, blendMode);
    }

    /** BlendModeColorFilter: the colour (packed) and the blend mode (u0.s_2's ints). */
    final class Tint {
        public final long color;
        public final int blendMode;

        public Tint(long color, int blendMode) {
            this.color = color;
            this.blendMode = blendMode;
        }
    }
}

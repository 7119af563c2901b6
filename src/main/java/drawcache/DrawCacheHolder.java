package drawcache;

/**
 * Holds the draw block of a cache scope.
 */
public final class DrawCacheHolder {

    /**
     * Block run each time the owning modifier draws.
     */
    public final ma.k_2 onDraw;

    public DrawCacheHolder(ma.k_2 onDraw) {
        this.onDraw = onDraw;
    }
}

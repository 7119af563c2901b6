/*
 * Modifier that draws by running the block stored in its CacheDrawScope's drawCache. In the code
 * shown, onBuildDrawCache is used only for equality, hashing and toString.
 */
package drawcache;

/**
 * Draws through the draw block held by its cache scope.
 */
public final class DrawContentCacheModifier implements DrawCacheModifier {

    public final CacheDrawScope cacheDrawScope;
    public final ma.k_2 onBuildDrawCache;

    public DrawContentCacheModifier(CacheDrawScope cacheDrawScope, ma.k_2 onBuildDrawCache) {
        n6.b_2.B(cacheDrawScope, "cacheDrawScope");
        n6.b_2.B(onBuildDrawCache, "onBuildDrawCache");
        this.cacheDrawScope = cacheDrawScope;
        this.onBuildDrawCache = onBuildDrawCache;
    }

    /**
     * Two modifiers are equal only when both the scope and the build callback match under
     * n6.b_2.u, the same two values hashCode combines.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrawContentCacheModifier)) {
            return false;
        } else {
            DrawContentCacheModifier that = (DrawContentCacheModifier) other;
            if (!n6.b_2.u(this.cacheDrawScope, that.cacheDrawScope)) {
                return false;
            } else if (!n6.b_2.u(this.onBuildDrawCache, that.onBuildDrawCache)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // For example, hash codes 2 and 5 give 2 * 31 + 5 = 67.
        return this.cacheDrawScope.hashCode() * 31 + this.onBuildDrawCache.hashCode();
    }

    @Override
    public void drawContent(final w0.e_2 scope) {
        // drawCache must already be set on the scope. It is read at each draw, so a cache replaced
        // on the scope takes effect at the next draw without a new modifier.
        DrawCacheHolder cache = this.cacheDrawScope.drawCache;
        n6.b_2.y(cache);
        cache.onDraw.G((Object)scope);
    }

    public String toString() {
        return "DrawContentCacheModifier(cacheDrawScope=" + this.cacheDrawScope + ", onBuildDrawCache=" + this.onBuildDrawCache + ')';
    }

}

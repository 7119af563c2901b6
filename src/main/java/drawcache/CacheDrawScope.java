package drawcache;

/**
 * Density scope that delegates to its DrawScopeInfo and holds the draw cache built for it.
 */
public final class CacheDrawScope implements b2.b_2 {

    /**
     * Answers with density 1, Ltr and an unspecified size until a real scope is assigned.
     */
    public DrawScopeInfo scope = DefaultDrawScope.instance;

    /**
     * Null until a cache is built, and drawContent requires it to be set.
     */
    public DrawCacheHolder drawCache;

    @Override
    public float getDensity() {
        return scope.getDensity().getDensity();
    }

    @Override
    public float getFontScale() {
        return scope.getDensity().getFontScale();
    }

    public long getSize() {
        return scope.getSize();
    }
}

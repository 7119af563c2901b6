package drawcache;

/**
 * Common inputs of a draw scope: density, layout direction and size.
 */
public interface DrawScopeInfo {
    /**
     * Density of the draw scope
     */
    b2.b_2 getDensity();

    /**
     * Layout direction of the draw scope
     */
    b2.j_2 getLayoutDirection();

    /**
     * Size of the drawing environment
     */
    long getSize();
}

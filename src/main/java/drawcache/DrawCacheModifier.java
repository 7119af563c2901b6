package drawcache;

/**
 * Modifier element that draws content.
 */
public interface DrawCacheModifier extends p0.j_2 {
    /**
     * Instructions to run when drawing the contents of this modifier
     */
    public void drawContent(final w0.e_2 scope);
}

package expr;

/**
 * Registry of the parameter tags (such as "main", "sources", "lighting"); FilterConfig reads it
 * first so that it is set up before tag sets are built.
 */
public final class TagRegistry {
    public static final java.util.Map<String, java.util.Set<String>> tags = new java.util.LinkedHashMap<>();

    private TagRegistry() {
    }
}

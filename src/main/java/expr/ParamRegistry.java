package expr;

/**
 * Registry of shared parameter entries; effects read it first so that it is set up before their
 * parameter lists are built.
 */
public final class ParamRegistry {
    public static final java.util.Map<String, FilterConfig> entries = new java.util.LinkedHashMap<>();

    private ParamRegistry() {
    }
}

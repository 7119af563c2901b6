package m0;

/**
 * Stand-in (stubs/) for the registry's own entry (SaveableStateRegistryImpl's registerProvider result)
 * under its obfuscated name: a() removes its provider from the registry's map.
 */
public class l_2 implements j_2 {
    private final java.util.Map<String, ? extends java.util.List<?>> providers;
    private final String key;
    private final Object provider;

    public l_2(java.util.Map<String, ? extends java.util.List<?>> providers, String key, Object provider) {
        this.providers = providers;
        this.key = key;
        this.provider = provider;
    }

    @Override
    public void a() {
        java.util.List<?> list = providers.get(key);
        if (list != null) {
            list.remove(provider);
            if (list.isEmpty()) {
                providers.remove(key);
            }
        }
    }
}

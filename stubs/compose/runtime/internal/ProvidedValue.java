package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's ProvidedValue (a local with the value given to it). The files also
 * use the name for the SkippableUpdater that a modifier materializer gets: then it holds the composer.
 */
public class ProvidedValue implements m1_2 {
    public final CompositionLocal local;
    public final Object value;
    public final Composer composer;
    /** Whether the value replaces one that an outer provider gave (provides; providesDefault does not). */
    public final boolean canOverride = true;

    public ProvidedValue(CompositionLocal local, Object value) {
        this.local = local;
        this.value = value;
        this.composer = null;
    }

    public ProvidedValue(Composer composer) {
        this.local = null;
        this.value = null;
        this.composer = composer;
    }

    public CompositionLocal getCompositionLocal() {
        return local;
    }
}

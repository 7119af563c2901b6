package s;

import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** Stand-in (stubs/) for Compose foundation's LazySaveableStateHolder under its obfuscated name: c saves the values of the registry it wraps (performSave). */
public final class h0_2 {
    private final SaveableStateRegistry registry;

    public h0_2(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    public Map c() {
        return registry.performSave();
    }
}

// Stands in for the custom keys of Google's crash-reporting SDK (not served by Maven Central): the
// latest value reported under each key, kept in this process for a crash report to show.
package diagnostics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyReporter {
    private static final KeyReporter INSTANCE = new KeyReporter();

    public final Map<String, String> keys = new ConcurrentHashMap<>();

    private KeyReporter() {
    }

    public static KeyReporter instance() {
        return INSTANCE;
    }

    public void report(String key, String value) {
        this.keys.put(key, value);
    }
}

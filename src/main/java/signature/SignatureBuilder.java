package signature;

import expr.DataType;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Collects a function signature: each parameter and each result by name, with the types it may
 * take, in the order they are declared. Declaring a name again replaces its types.
 */
public final class SignatureBuilder {
    public final LinkedHashMap<String, List<DataType>> params = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<DataType>> results = new LinkedHashMap<>();

    public final void param(String name, DataType... types) {
        params.put(name, Arrays.asList(types));
    }

    public final void result(String name, DataType... types) {
        results.put(name, Arrays.asList(types));
    }
}

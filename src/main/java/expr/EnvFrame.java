/*
 * One environment frame: a name-to-Integer map, names in insertion order, and a list of bound
 * Values, whose first frame's list Value.computeSignature reads.
 */
package expr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class EnvFrame {
    public final HashMap<String, Integer> bindings = new HashMap<>();
    public final LinkedHashSet<String> names = new LinkedHashSet<>();
    public final ArrayList<Value> entries = new ArrayList<>();
}

package f0;

import java.util.ArrayList;

/** Stand-in (stubs/) for Compose's IdentityArraySet under its obfuscated name: x the count, get(i) the i-th value (each value once, by identity). */
public class c_2 {
    private final ArrayList<Object> values = new ArrayList<>();
    public int x;

    public boolean add(Object value) {
        for (Object v : values) {
            if (v == value) {
                return false;
            }
        }
        values.add(value);
        x = values.size();
        return true;
    }

    public Object get(int index) {
        return values.get(index);
    }
}

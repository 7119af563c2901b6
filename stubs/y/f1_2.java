package y;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose animation's Crossfade state under its obfuscated name: a the current
 * key, b the items shown (each with its key), c the recompose scope to invalidate (or null).
 */
public class f1_2 {
    public static final class Item {
        public final Object key;
        public final Object content;

        public Item(Object key, Object content) {
            this.key = key;
            this.content = content;
        }
    }

    public Object a;
    public final ArrayList<Item> b = new ArrayList<>();
    public e0.n1_2 c;
}

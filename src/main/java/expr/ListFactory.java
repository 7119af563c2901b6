/*
 * Holds no state; the constructor only allocates a list with capacity 1000.
 */
package expr;

import java.util.ArrayList;

public final class ListFactory {
    public ListFactory() {
        new ArrayList(1000);
    }
}

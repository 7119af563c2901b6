/*
 * Holds a public, replaceable ArrayList and renders it through da.t_2.K1 with a comma separator
 * and square brackets.
 */
package app.cache2;

import java.util.ArrayList;

public final class JoinedList {
    public ArrayList items;

    public JoinedList() {
        super();
        this.items = new ArrayList();
    }

    @Override
    public final String toString() {
        return da.t_2.K1(this.items, ", ", "[", "]", null, 56);
    }
}

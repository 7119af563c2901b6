/*
 * Collects the String values passed to e() and drops values of any other type. On a() it passes
 * them, in the order they arrived, as a String array to the subclass's process(). c() returns no
 * nested visitor, and d() and b() ignore their input.
 */
package app.metadata;

import java.util.ArrayList;

import ub.x_2;
import ub.y_2;

// Collects string values and hands them to process() at the end.
public abstract class StringCollector implements y_2 {
    public final ArrayList strings;

    public StringCollector() {
        super();
        this.strings = new ArrayList();
    }

    @Override
    public final x_2 c(bc.b_2 id) {
        return null;
    }

    @Override
    public final void d(gc.f_2 value) {
    }

    @Override
    public final void a() {
        // strings is never cleared, so a second call to a() would pass the earlier values again.
        this.process((String[]) this.strings.toArray(new String[0]));
    }

    @Override
    public final void b(bc.b_2 id, bc.f_2 name) {
    }

    @Override
    public final void e(Object value) {
        if(!(value instanceof String)) {
            return;
        }

        this.strings.add(((String)value));
    }

    public abstract void process(String[] values);
}

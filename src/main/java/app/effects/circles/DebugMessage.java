/*
 * Holds a mode, an index and a payload whose type depends on the mode, and turns them into a debug
 * message or an action when p() is called. Modes 0 to 5 produce text through describe(), and each
 * case casts the payload to the type it expects. Mode 6 calls G on the payload with the index, and
 * any other mode looks up an element by index. A payload of the wrong type for its mode makes the
 * cast throw.
 */
package app.effects.circles;

import expr.Value;
import linalg.Vector2;
import java.util.List;

public final class DebugMessage extends na.j_2 implements ma.a_2 {
    public final int mode;
    public final Object payload;
    public final int index;

    public DebugMessage(int index, Object payload, int mode) {
        super(0);
        this.mode = mode;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the other constructor; only the order of the first two arguments
     * differs.
     */
    public DebugMessage(Object payload, int index, int mode) {
        super(0);
        this.mode = mode;
        this.payload = payload;
        this.index = index;
    }

    public final String describe() {
        int mode = this.mode;
        Object payload = this.payload;
        int index = this.index;
        switch (mode) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("circle data mode - y = ");
                sb.append(index);
                sb.append(" with ");
                List<?> list = (List<?>) payload;
                sb.append(list.size());
                sb.append(" circles");
                return sb.toString();
            }
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append("^^^ call on (");
                Value value = (Value) payload;
                sb.append(value.hashCode());
                sb.append(") ");
                sb.append(value.payload);
                sb.append('[');
                sb.append(index);
                sb.append("] get: ");
                // A payload that is not a List yields a null lookup, so the message ends in "null"
                // instead of throwing.
                List<?> list = value.payload instanceof List ? (List<?>) value.payload : null;
                sb.append(list != null ? list.get(index) : null);
                return sb.toString();
            }
            case 2:
                return "float channels - " + payload + " converts to " + index;
            case 3:
                return "measure array of size " + ((int[]) payload).length + " for color " + index;
            case 4: {
                na.v_2 holder = (na.v_2) payload;
                // The holder's x must be a String; its length is reported next to the index, which
                // serves as the buffer size.
                int length = ((String) holder.x).length();
                return "with buffer of size " + index + " - string is of size " + length;
            }
            // Reached by mode 5 and by any mode not listed above; here the payload must be a
            // Vector2.
            default:
                return "getPixelGrid steps=" + index + " step=" + (Vector2) payload;
        }
    }

    @Override
    public final Object p() {
        int mode = this.mode;
        int index = this.index;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            case 3:
                return describe();
            case 4:
                return describe();
            case 5:
                return describe();
            // Mode 6 performs a side effect instead of building text and returns Unit.
            case 6:
                ((ma.k_2) payload).G(index);
                return kotlin.Unit.INSTANCE;
            // Any mode other than 0 to 6 returns the index-th element of the payload's F0() list,
            // cast to its element type.
            default: {
                Object parameter = ((db.d_2) payload).F0().get(index);
                n6.b_2.A(parameter, "descriptor.valueParameters[i]");
                return (db.n0_2) parameter;
            }
        }
    }
}

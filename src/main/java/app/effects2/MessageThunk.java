/*
 * Builds one log or label text from a number and a target object, chosen by kind, and only when
 * get is called. The two constructors differ only in the order of their arguments. The target must
 * be of the type its kind casts to, or message throws ClassCastException.
 */
package app.effects2;

import java.text.DecimalFormat;

public final class MessageThunk extends support.FunctionBase implements functions.Thunk {
    public final int kind;
    public final double value;
    public final Object target;

    public MessageThunk(final double value, final Object target, final int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    public MessageThunk(final Object target, final double value, final int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final String message() {
        final int kind = this.kind;
        final Object target = this.target;
        final double value = this.value;
        switch (kind) {
            case 0: {
                // Kind 0 expects a String target, and kind 1 a na.r_2 target whose x is printed.
                return "-- AR getter returned " + value + " for id=" + (String) target;
            }
            case 1: {
                return "value=" + ((na.r_2) target).x + " scale=" + value;
            }
            case 2: {
                // Kind 2 uses the selector's label when there is one. If the label is missing or
                // yields null, the number is formatted here instead.
                final ma.n_2 formatter = ((app.selector.NumberSelectorModel) target).label;
                String s;
                if (formatter != null) {
                    s = (String) formatter.C(value, 0.01);
                }
                else {
                    s = null;
                }
                if (s == null) {
                    if ((value == 0.0 ? 1 : 0) != 0) {
                        s = "0.0";
                    }
                    else if (Math.abs(value) < 0.01) {
                        s = new DecimalFormat("0.000E00").format(value);
                    }
                    else {
                        final double d = 100;
                        // Rounds to two decimals with Math.rint, which sends halves to the even
                        // neighbour. 3.14159 gives 3.14, while 0.125 gives 12.5, then 12, then
                        // 0.12.
                        s = String.valueOf(Math.rint(value * d) / d);
                    }
                }
                return s;
            }
            case 3: {
                final app.video2.FrameEntry cache = (app.video2.FrameEntry) target;
                // Kind 3 prints the cell index as a double beside the cache's cell count and cell
                // size. Any kind above 4 reads a search.Candidate.
                return "getCachedFrame failed: cellIndex=" + value + " and only " + cache.cells.length + " cells cellSizeUs=" + cache.cellSizeUs + " ";
            }
            case 4: {
                return "cached frames currently hold: " + ((app.ui2.MutableLong) target).value + " (" + value + "ms)";
            }
            default: {
                return "Got new best candidate at " + ((search.Candidate) target).position + " dist=" + value;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return message();
            case 1:
                return message();
            case 2:
                return message();
            case 3:
                return message();
            case 4:
                return message();
            default:
                return message();
        }
    }
}

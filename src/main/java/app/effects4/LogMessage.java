/*
 * Builds debug log text from a list of values, with kind choosing one of sixteen fixed message
 * formats. The formats cover sdf parameters, grid fixes, bookmarks, picker data, deletions and
 * gradients. describe() renders the list through its toString, its size, or t_2 helpers with a
 * mapper. p() returns that text for kinds 0 to 15, but returns the list itself for larger or
 * negative kinds.
 */
package app.effects4;

import app.effects2.ValueMapper;
import da.t_2;
import ma.a_2;
import app.ui2.j_2;

import java.util.List;

public final class LogMessage extends j_2 implements a_2 {
    public final int kind;
    public final List values;

    public LogMessage(int i, List list) {
        super(0);
        this.kind = i;
        this.values = list;
    }

    /**
     * Kinds 0 to 14 have their own format. Kind 15 and every other value fall to the gradient
     * format, which passes ', ' as the separator to t_2.K1.
     */
    public final String describe() {
        List list = this.values;
        switch (this.kind) {
            case 0:
                return " sdfExtraParameters last token is " + t_2.M1(list);
            case 1:
                return "fixGrid - newA = " + list;
            case 2:
                return "fixGrid - newB = " + list;
            case 3:
                return "fixGrid - a = " + list;
            case 4:
                return "fixGrid - b = " + list;
            case 5:
                return "product " + list;
            case 6:
                return "params on node: " + list;
            // Kinds 7 and 8 log only the count of values, not their contents.
            case 7:
                return "createVideoRequest with pre-existing recentCompatibleBookmarks key frames: " + list.size();
            case 8:
                return "recentCompatibleBookmarks = " + list.size();
            case 9:
                return "computed currentInteractionsFlow: " + list;
            case 10:
                return "getPickerData(): field data = " + list;
            case 11:
                return "getPickerData() promised struct: field data = " + list;
            case 12:
                // Kind 12 is the only one that checks for a null list. In that case null is
                // appended, and the text reads 'otherParams = null'.
                StringBuilder builder = new StringBuilder("otherParams = ");
                return builder.append(list != null ? t_2.K1(list, null, null, null, ValueMapper.Mapper0, 31) : null).toString();
            // Kinds 13 and 14 differ only in which ValueMapper formats each element.
            case 13:
                return "to delete: " + t_2.K1(list, null, null, null, ValueMapper.Mapper11, 31);
            case 14:
                return "to delete: " + t_2.K1(list, null, null, null, ValueMapper.Mapper14, 31);
            default:
                return "gradient values: " + t_2.K1(list, ", ", null, null, null, 62);
        }
    }

    @Override
    public final Object p() {
        List list = this.values;
        // Each kind from 0 to 15 yields the describe() text; kind 15 reaches the gradient format
        // through the default branch of describe().
        switch (this.kind) {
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
            case 6:
                return describe();
            case 7:
                return describe();
            case 8:
                return describe();
            case 9:
                return describe();
            case 10:
                return describe();
            case 11:
                return describe();
            case 12:
                return describe();
            case 13:
                return describe();
            case 14:
                return describe();
            case 15:
                return describe();
            // Kinds 16 and 17, like any kind outside 0 to 15, return the raw list rather than a
            // string, so callers of p() may get either type.
            case 16:
            case 17:
            default:
                return list;
        }
    }
}

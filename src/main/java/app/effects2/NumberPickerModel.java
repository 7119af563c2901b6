/*
 * Lazy debug message saying that a number picker is about to set a new value on a NumericValue.
 * Kind 0 labels it as the optional picker and any other kind as the plain one; apart from that
 * label, the two texts are built the same way.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import expr.NumericValue;
import functions.ActionCallback;
import text.TextUtils;

public final class NumberPickerModel extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final Object value;
    public final NumericValue model;

    public NumberPickerModel(Object obj, NumericValue numericValue, int i) {
        super(0);
        this.kind = i;
        this.value = obj;
        this.model = numericValue;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        switch (i) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }

    public final String describe() {
        int i = this.kind;
        NumericValue numericValue = this.model;
        Object obj = this.value;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("OptionalNumberPickerModel about to set to ");
                // The new value is appended by its string form, so a null value prints as null.
                sb.append(obj);
                sb.append(" on (");
                // The model's hashCode sits in parentheses so lines about the same model can be
                // matched. Its toString is then passed through TextUtils.truncate with a limit of
                // 30.
                sb.append(numericValue.hashCode());
                sb.append(") ");
                sb.append(TextUtils.truncate(30, numericValue.toString()));
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("NumberPickerModel about to set to ");
                sb2.append(obj);
                sb2.append(" on (");
                sb2.append(numericValue.hashCode());
                sb2.append(") ");
                sb2.append(TextUtils.truncate(30, numericValue.toString()));
                return sb2.toString();
        }
    }
}

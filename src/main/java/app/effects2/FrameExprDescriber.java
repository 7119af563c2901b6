/*
 * Lazy debug message for frame-expression creation. It formats the captured number, index and
 * second value only when invoked.
 */
package app.effects2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrameExprDescriber extends Lambda implements Function0 {
    public final double enumeration;
    public final int index;
    public final Double numberValue;

    public FrameExprDescriber(Double d, int i, double d2) {
        super(0);
        this.numberValue = d;
        this.index = i;
        this.enumeration = d2;
    }

    @Override
    public final Object invoke() {
        // Example: number 0.5, index 2 and value 1.0 give "creating frame expr for k=0.5 - i=2 kk
        // =1.0", and a null number prints as null.
        StringBuilder sb = new StringBuilder("creating frame expr for k=");
        sb.append(this.numberValue);
        sb.append(" - i=");
        sb.append(this.index);
        sb.append(" kk =");
        sb.append(this.enumeration);
        return sb.toString();
    }
}

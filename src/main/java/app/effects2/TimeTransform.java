/*
 * Lazy debug message for a time transform. call prints the six fields, then samples
 * CreateVideoRequest.bezierValue at 0 and at 1 and bezierProgress at 0.5. Each sample uses the
 * relative initial and target values, the pivot, a fixed 0.5 and the scale.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class TimeTransform extends AbstractLogMessage implements ActionCallback {
    public final float end;
    public final float pivot;
    public final float relativeInitial;
    public final float relativeTarget;
    public final float scale;
    public final float start;

    public TimeTransform(float start, float end, float pivot, float scale, float relativeInitial, float relativeTarget) {
        super(0);
        this.start = start;
        this.end = end;
        this.pivot = pivot;
        this.scale = scale;
        this.relativeInitial = relativeInitial;
        this.relativeTarget = relativeTarget;
    }

    @Override
    public final Object call() {
        // The literal 0.5 in the text matches the fixed fourth argument passed to each sampling
        // call, so the printed line shows every input.
        StringBuilder sbAppend = new StringBuilder().append("applyTimeTransform ").append(this.start).append(" ").append(this.end).append(" - 0.5 ").append(this.pivot).append(" ").append(this.scale).append(" - ").append(this.relativeInitial).append(" ").append(this.relativeTarget).append(" - ");
        float f = this.relativeInitial;
        float f2 = this.relativeTarget;
        // The output lists the value at 0, the value at 1 and then the progress at 0.5; all are
        // recomputed from the final fields on every call.
        float bezierValue = CreateVideoRequest.bezierValue(f, f2, this.pivot, 0.5f, this.scale, 0.0f);
        float f3 = this.relativeInitial;
        float f4 = this.relativeTarget;
        return sbAppend.append(bezierValue).append(" ").append(CreateVideoRequest.bezierValue(f3, f4, this.pivot, 0.5f, this.scale, 1.0f)).append(" - ").append(CreateVideoRequest.bezierProgress(this.relativeInitial, this.relativeTarget, this.pivot, 0.5f, this.scale, 0.5f)).toString();
    }
}

/*
 * Immutable record of one timing measurement: an evaluation type code, a resolution, the elapsed
 * time in milliseconds and an expression stamp. equals, hashCode and toString all read the same
 * four fields, so records built from equal inputs compare equal and hash alike.
 */
package expr;

import animation.AnimationHelpers;
import app.compose.ColumnLayout;
import app.enums.LocationMapper;

public final class ComputeTimeData {
    public final int evalType;
    public final int resolution;
    public final double timeInMs;
    public final String exprStamp;

    public ComputeTimeData(int evalType, int resolution, double timeInMs, String exprStamp) {
        AnimationHelpers.requireNonNullField(evalType, "evalType");
        n6.b_2.B(exprStamp, "exprStamp");
        this.evalType = evalType;
        this.resolution = resolution;
        this.timeInMs = timeInMs;
        this.exprStamp = exprStamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComputeTimeData)) {
            return false;
        }
        ComputeTimeData computeTimeData = (ComputeTimeData) other;
        if (this.evalType != computeTimeData.evalType) {
            return false;
        }
        if (this.resolution != computeTimeData.resolution) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN times count as equal and 0.0 and -0.0
        // count as different, which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.timeInMs, computeTimeData.timeInMs) != 0) {
            return false;
        }
        return n6.b_2.u(this.exprStamp, computeTimeData.exprStamp);
    }

    @Override
    public final int hashCode() {
        // evalType enters through LocationMapper.ordinal and resolution through
        // ColumnLayout.hashStep; the timeInMs hash and then the exprStamp hash are added, each
        // after the running value is multiplied by 31.
        return this.exprStamp.hashCode() + ((Double.hashCode(this.timeInMs) + ColumnLayout.hashStep(this.resolution, LocationMapper.ordinal(this.evalType) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ComputeTimeData(evalType=");
        // evalType is printed through ColumnLayout.nameOf rather than as the raw int.
        builder.append(ColumnLayout.nameOf(this.evalType));
        builder.append(", resolution=");
        builder.append(this.resolution);
        builder.append(", timeInMs=");
        builder.append(this.timeInMs);
        builder.append(", exprStamp=");
        return androidx.activity.g_2.l(builder, this.exprStamp, ')');
    }
}

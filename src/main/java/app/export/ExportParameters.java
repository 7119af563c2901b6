/*
 * Value object for export settings, with padding fixed at 1.2 and scaling at 1.0. Both floats take
 * part in equality and hashing.
 */
package app.export;

import animation.AnimationHelpers;

public final class ExportParameters {
    public final float dataPadding;
    public final float imageScaling = 1.0f;

    public ExportParameters() {
        this.dataPadding = 1.2f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportParameters)) {
            return false;
        }
        ExportParameters exportParameters = (ExportParameters) obj;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.dataPadding, exportParameters.dataPadding) == 0 && Float.compare(this.imageScaling, exportParameters.imageScaling) == 0;
    }

    @Override
    public final int hashCode() {
        // Equivalent to the usual 31 * padding + scaling combination.
        return Float.hashCode(this.imageScaling) + (Float.hashCode(this.dataPadding) * 31);
    }

    @Override
    public final String toString() {
        // Produces "ExportParameters(dataPading=1.2, imageScaling=1.0)", with the helper appending
        // the scaling value and the closing ')'.
        StringBuilder sb = new StringBuilder("ExportParameters(dataPading=");
        sb.append(this.dataPadding);
        sb.append(", imageScaling=");
        return AnimationHelpers.appendFloatAndChar(sb, this.imageScaling, ')');
    }
}

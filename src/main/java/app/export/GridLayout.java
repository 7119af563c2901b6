/*
 * Records a grid layout: source areas, data areas, their bounding box, a pixel size and an
 * approximate bit size, plus a LazyValue description. equals, hashCode and toString cover the five
 * data fields and leave lazyDescription out, so two layouts with equal data compare equal whatever
 * their description holds.
 */
package app.export;

import app.effect4.DebugTag;
import common.LazyValue;
import java.util.ArrayList;
import java.util.List;
import plot.geometry.Bounds2D;
import runtime.Equality;

public final class GridLayout {

    public final List sourceAreas;
    public final List<Bounds2D> dataAreas;
    public final Bounds2D boundingBox;
    public final float pixelSize;
    public final int approxBitSize;

    public final LazyValue lazyDescription;

    public GridLayout(final ArrayList sourceAreas,
               final List dataAreas,
               final Bounds2D boundingBox,
               final float pixelSize, final int approxBitSize) {
        this.sourceAreas = sourceAreas;
        this.dataAreas = dataAreas;
        this.boundingBox = boundingBox;
        this.pixelSize = pixelSize;
        this.approxBitSize = approxBitSize;

        // Built after every field is set, since the initializer receives this.
        // Kind 14 computes the data areas' size in pixels (the export report's line).
        DebugTag initializer = new DebugTag(14, this);
        lazyDescription = new LazyValue(initializer);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GridLayout)) return false;
        GridLayout layout = (GridLayout) o;
        if (!Equality.areEqual(sourceAreas, layout.sourceAreas)) return false;
        if (!Equality.areEqual(dataAreas, layout.dataAreas)) return false;
        if (!Equality.areEqual(boundingBox, layout.boundingBox)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode below, so equal layouts get equal hashes.
        if (Float.compare(pixelSize, layout.pixelSize) != 0) return false;
        return approxBitSize == layout.approxBitSize;
    }

    @Override public int hashCode() {
        int result = 0;
        // Because the total starts at 0, this first step leaves just sourceAreas' hash; each later
        // field multiplies the running total by 31 before adding its own hash.
        result = 31 * result + sourceAreas.hashCode();
        result = 31 * result + dataAreas.hashCode();
        result = 31 * result + boundingBox.hashCode();
        result = 31 * result + Float.hashCode(pixelSize);
        result = 31 * result + Integer.hashCode(approxBitSize);
        return result;
    }

    @Override public String toString() {
        return "Layout(sourceAreas=" + sourceAreas + ", dataAreas=" + dataAreas + ", boundingBox=" + boundingBox + ", pixelSize=" + pixelSize + ", approxBitSize=" + approxBitSize + ')';
    }
}

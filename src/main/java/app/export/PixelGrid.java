/*
 * Maps grid cells to positions in a source image using two lists of point pairs, one per axis,
 * each pair read as a segment. A cell lies where the x-axis segment for its column meets the
 * y-axis segment for its row. The constructor splits the pairs into four parallel point lists,
 * which the lookup methods index by column or row. Integer lookups return a stored point or
 * extrapolate linearly past either end, while fractional lookups interpolate between neighbours.
 * sampleColor reads the source bitmap at the rounded intersection.
 */
package app.export;

import android.graphics.Bitmap;

import animation.AnimationHelpers;
import app.cache2.AppLogger;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import checks.Checks;
import collections.CollectionUtils;
import common.ValuePair;
import linalg.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class PixelGrid {
    /**
     * Pairs of points; equality and hashing use only this and yAxis.
     */
    public final List xAxis;
    public final List yAxis;
    public final int xCount;
    public final int yCount;
    /**
     * Holds each x-axis pair's first point, while _xAxisY holds its second at the same index; the
     * _yAxis lists do the same for the y axis.
     */
    public final ArrayList<Vector2> _xAxisX;
    public final ArrayList<Vector2> _xAxisY;
    public final ArrayList<Vector2> _yAxisX;
    public final ArrayList<Vector2> _yAxisY;

    public PixelGrid(ArrayList xAxis, ArrayList yAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        xCount = xAxis.size();
        yCount = yAxis.size();
        // Split each axis' point pairs into their first and second points
        ArrayList<Vector2> xAxisX = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(xAxis));
        // Casts each element to ValuePair and its parts to Vector2, so any other content fails
        // here with ClassCastException.
        for (ValuePair pair : (ArrayList<ValuePair>) xAxis) {
            xAxisX.add((Vector2) pair.x);
        }
        _xAxisX = xAxisX;
        Iterable xPairs = this.xAxis;
        ArrayList<Vector2> xAxisY = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(xPairs));
        for (ValuePair pair : (Iterable<ValuePair>) xPairs) {
            xAxisY.add((Vector2) pair.y);
        }
        _xAxisY = xAxisY;
        Iterable yPairs = this.yAxis;
        ArrayList<Vector2> yAxisX = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(yPairs));
        for (ValuePair pair : (Iterable<ValuePair>) yPairs) {
            yAxisX.add((Vector2) pair.x);
        }
        _yAxisX = yAxisX;
        Iterable yPairs2 = this.yAxis;
        ArrayList<Vector2> yAxisY = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(yPairs2));
        for (ValuePair pair : (Iterable<ValuePair>) yPairs2) {
            yAxisY.add((Vector2) pair.y);
        }
        _yAxisY = yAxisY;
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("LabCode", new GridLogMessage(this, 7));
    }

    @Override
    public final String toString() {
        return "PixelGrid(xAxis=" + this.xAxis + ", yAxis=" + this.yAxis + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.xAxis.hashCode() * 31;
        return this.yAxis.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PixelGrid) {
                PixelGrid pixelGrid = (PixelGrid) other;
                if (Checks.areEqual(this.xAxis, pixelGrid.xAxis)) {
                    if (Checks.areEqual(this.yAxis, pixelGrid.yAxis)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    // Interpolates linearly between neighbouring pixels, extrapolating beyond either end
    public static Vector2 interpolatePixel(float position, ArrayList pixels) throws Exception {
        Checks.checkNotNullParameter(pixels, "pixels");
        int count = pixels.size();
        // Inside [0, count-1], blends the floor and ceiling neighbours; position 2.25 takes 75% of
        // point 2 and 25% of point 3. An integral position makes both neighbours the same point.
        if (0.0f <= position && position <= count - 1.0f) {
            double value = position;
            int lower = (int) (float) Math.floor(value);
            int upper = (int) (float) Math.ceil(value);
            Vector2 start = (Vector2) pixels.get(lower);
            Vector2 end = (Vector2) pixels.get(upper);
            float fraction = position - lower;
            float rest = 1.0f - fraction;
            return new Vector2(end.x * fraction + start.x * rest, end.y * fraction + start.y * rest);
        }
        // Below 0, extrapolates along the first step. With points (0,0), (2,0), ..., position -1.5
        // gives (-3,0). More than two points are required.
        if (position < 0.0f && count > 2) {
            Vector2 first = (Vector2) pixels.get(0);
            Vector2 second = (Vector2) pixels.get(1);
            Vector2 origin = (Vector2) pixels.get(0);
            float stepX = second.x - origin.x;
            float stepY = second.y - origin.y;
            return new Vector2(first.x + stepX * position, first.y + stepY * position);
        }
        float countF = count;
        // Any remaining case throws: NaN, an out-of-range position with two or fewer points, or
        // any position on an empty list.
        if (!(position > countF - 1.0f) || count <= 2) {
            throw new Exception("Could not find or estimate pixel " + position + " among " + count + " pixels");
        }
        Vector2 last = (Vector2) pixels.get(count - 1);
        Vector2 end = (Vector2) pixels.get(count - 1);
        Vector2 beforeLast = (Vector2) pixels.get(count - 2);
        float stepX = end.x - beforeLast.x;
        float stepY = end.y - beforeLast.y;
        // Offset counts steps beyond the last point; with 5 points, position 5.5 gives offset 1.5
        // past point 4.
        float offset = position - countF + 1.0f;
        return new Vector2(last.x + stepX * offset, last.y + stepY * offset);
    }

    /**
     * Integer form of interpolatePixel: returns the stored point itself when the index is in
     * range, otherwise extrapolates from the first or last step under the same
     * more-than-two-points rule.
     */
    public static Vector2 getPixelOrExtrapolate(int index, ArrayList pixels) throws Exception {
        Checks.checkNotNullParameter(pixels, "pixels");
        int count = pixels.size();
        if (index >= 0 && index < pixels.size()) {
            return (Vector2) pixels.get(index);
        }
        if (index < 0 && count > 2) {
            Vector2 first = (Vector2) pixels.get(0);
            Vector2 second = (Vector2) pixels.get(1);
            Vector2 origin = (Vector2) pixels.get(0);
            float stepX = second.x - origin.x;
            float stepY = second.y - origin.y;
            float offset = index;
            return new Vector2(first.x + stepX * offset, first.y + stepY * offset);
        }
        // Indexes at or past count extrapolate only with more than two points. For example, 4
        // points spaced (1,0) apart and ending at (3,0) give (6,0) for index 6, via offset 3.
        if (index < count || count <= 2) {
            throw new Exception("Could not find or estimate pixel " + index + " among " + count + " pixels");
        }
        Vector2 last = (Vector2) pixels.get(count - 1);
        Vector2 end = (Vector2) pixels.get(count - 1);
        Vector2 beforeLast = (Vector2) pixels.get(count - 2);
        float stepX = end.x - beforeLast.x;
        float stepY = end.y - beforeLast.y;
        float offset = index - count + 1.0f;
        return new Vector2(last.x + stepX * offset, last.y + stepY * offset);
    }

    public final int sampleColor(Bitmap sourceBitmap, int sampleX, int sampleY) throws Exception {
        // The column selects the x-axis segment and the row selects the y-axis segment; their
        // intersection is the source position.
        Vector2 position = UiUtilsKt.lineSegmentIntersection(getPixelOrExtrapolate(sampleX, this._xAxisX), getPixelOrExtrapolate(sampleX, this._xAxisY), getPixelOrExtrapolate(sampleY, this._yAxisX), getPixelOrExtrapolate(sampleY, this._yAxisY));
        // A null intersection becomes an exception naming the cell and the grid size.
        if (position == null) {
            throw new Exception(new StringBuilder("Could not find pixel at (").append(sampleX).append(", ").append(sampleY).append(") [grid size is ").append(this.xCount).append(" x ").append(this.yCount).toString());
        }
        // Rounds to the nearest source pixel; Bitmap.getPixel throws IllegalArgumentException for
        // a point outside the bitmap.
        int color = sourceBitmap.getPixel(ComposeHelpersKt.roundDoubleToInt(position.x), ComposeHelpersKt.roundDoubleToInt(position.y));
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("LabCode", new PixelOrHideCountMessage(sampleX, sampleY, position, color));
        return color;
    }

    /**
     * Fractional counterpart of sampleColor; it returns the intersection point, which can be null,
     * without reading any bitmap.
     */
    public final Vector2 interpolateGridPoint(float x, float y) throws Exception {
        return UiUtilsKt.lineSegmentIntersection(interpolatePixel(x, this._xAxisX), interpolatePixel(x, this._xAxisY), interpolatePixel(y, this._yAxisX), interpolatePixel(y, this._yAxisY));
    }
}

/*
 * Moves a view so it sits offsetTop below its recorded layout top and exactly at its recorded
 * layout left.
 */
package widget.behavior;

import android.view.View;

import java.util.WeakHashMap;

import y2.u0_2;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offsetTop = this.offsetTop;
        View view = this.view;
        // The shift is taken from where the view is now: layoutTop 50, current top 60 and
        // offsetTop 30 give a shift of 20, leaving the top at 80.
        int top = offsetTop - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = u0_2.a;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}

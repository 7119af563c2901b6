/*
 * Behavior that lets the coordinator lay out its child, then keeps a vertical offset on top of
 * that layout through a ViewOffsetHelper. The helper is created on the first layout and bound to
 * that call's view.
 */
package widget.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends m2.a_2 {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(int ignored) {
        super(0);
    }

    @Override // m2.a_2
    public boolean g(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View child = viewOffsetHelper.view;
        // The new layout position is recorded before applyOffsets, so the stored offsetTop is
        // reapplied relative to it and is not lost when the layout runs again.
        viewOffsetHelper.layoutTop = child.getTop();
        viewOffsetHelper.layoutLeft = child.getLeft();
        this.offsetHelper.applyOffsets();
        int pending = this.pendingOffset;
        // pendingOffset is applied once and then cleared, and zero means nothing is pending.
        // pendingOffset 20 with offsetTop 0 sets offsetTop to 20 and resets pending to 0.
        if (pending == 0) {
            return true;
        }
        ViewOffsetHelper helper = this.offsetHelper;
        if (helper.offsetTop != pending) {
            helper.offsetTop = pending;
            helper.applyOffsets();
        }
        this.pendingOffset = 0;
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }
}

package m2;

import android.view.MotionEvent;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stands in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior under its shrunk name, and is one: g is onLayoutChild, f is onInterceptTouchEvent,
 * q is onTouchEvent (without the parent, which the shrinker dropped as unused). */
public abstract class a_2 extends CoordinatorLayout.Behavior<View> {
    public a_2() {
    }

    /** The int only picks this constructor. */
    public a_2(int unused) {
    }

    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return g(parent, child, layoutDirection);
    }

    public boolean f(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return f(parent, child, event);
    }

    public boolean q(View child, MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return q(child, event);
    }
}

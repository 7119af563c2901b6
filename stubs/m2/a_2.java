package m2;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stands in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior under its shrunk name, and is one: g is onLayoutChild. */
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
}

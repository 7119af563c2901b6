/*
 * Abstract offset behavior that follows vertical touch movement of a child inside a
 * CoordinatorLayout. f receives events together with the layout, and q receives events for the
 * view alone. Both share activePointerId, lastY, dragging and the optional velocityTracker, and -1
 * in activePointerId means no pointer is tracked. The action codes compared are MotionEvent
 * constants: 0 down, 1 up, 2 move, 3 cancel and 6 pointer up.
 */
package widget.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.g_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class TouchDragBehavior extends ViewOffsetBehavior {
    public int activePointerId = -1;
    public boolean dragging;
    public int lastY;
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public TouchDragBehavior() {
    }

    public TouchDragBehavior(int ignored) {
        super(0);
    }

    @Override
    public final boolean f(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int pointerIndex;
        // touchSlop starts at -1, is read once from the layout's ViewConfiguration on the first
        // call, and is then reused.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // During a move while dragging, a movement counts only if it leaves lastY by more than
        // touchSlop. With lastY 100 and slop 8, y 109 returns true and becomes the new lastY,
        // while y 105 falls through and returns false.
        if (motionEvent.getActionMasked() == 2 && this.dragging) {
            int pointerId = this.activePointerId;
            // If no pointer is tracked, or the tracked one is missing from this event, the method
            // returns false before the tracker sees the event.
            if (pointerId == -1 || (pointerIndex = motionEvent.findPointerIndex(pointerId)) == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(pointerIndex);
            if (Math.abs(y - this.lastY) > this.touchSlop) {
                this.lastY = y;
                return true;
            }
        }
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            motionEvent.getX();
            motionEvent.getY();
            g_2.t(view);
            throw null;
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean q(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (pointerIndex != -1) {
                    this.lastY = (int) motionEvent.getY(pointerIndex);
                    g_2.y(view);
                    throw null;
                }
                return false;
            }
            // Cancel clears dragging and the pointer and releases the velocity tracker, so the
            // method then returns false.
            if (actionMasked == 3) {
                this.dragging = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            } else if (actionMasked == 6) {
                // When a pointer lifts, tracking moves to another pointer: index 1 if the lifted
                // one was index 0, otherwise index 0. Its y is rounded by adding 0.5 before
                // truncating, so 10.6 becomes 11.
                int pointerIndex = motionEvent.getActionIndex() != 0 ? 0 : 1;
                this.activePointerId = motionEvent.getPointerId(pointerIndex);
                this.lastY = (int) (motionEvent.getY(pointerIndex) + 0.5f);
            }
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(motionEvent);
            }
            return this.dragging;
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(motionEvent);
            this.velocityTracker.computeCurrentVelocity(1000);
            this.velocityTracker.getYVelocity(this.activePointerId);
            g_2.y(view);
            throw null;
        }
        // Without a velocity tracker, an up event resets dragging and the pointer, so the method
        // returns false.
        this.dragging = false;
        this.activePointerId = -1;
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.recycle();
            this.velocityTracker = null;
        }
        VelocityTracker velocityTracker22 = this.velocityTracker;
        if (velocityTracker22 != null) {
            velocityTracker22.addMovement(motionEvent);
        }
        return this.dragging;
    }
}

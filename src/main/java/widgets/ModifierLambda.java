package widgets;

import android.view.MotionEvent;
import app.gesture.MultiTouchHandler;

/**
 * Touch callbacks that the app hands to pointer modifiers; kind selects the callback. Kind 9 is the
 * tree drawer's touch filter: each MotionEvent goes to the drawer's MultiTouchHandler, whose answer
 * tells whether the event was used.
 */
public final class ModifierLambda extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final Object handler;

    public ModifierLambda(int kind, Object handler) {
        super(1);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object G(Object event) {
        switch (this.kind) {
            default:
                n6.b_2.B(event, "it");
                return Boolean.valueOf(((MultiTouchHandler) this.handler).handleEvent((MotionEvent) event));
        }
    }
}

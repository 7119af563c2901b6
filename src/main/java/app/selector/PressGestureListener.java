/*
 * Handles touch events. On ACTION_DOWN (0), when enabled, it records the current time in
 * pressTime, calls onPress once right away, and hands a PressGestureLambda with both durations to
 * c1.c_2.a0 along with scope. On ACTION_UP (1) it resets pressTime to 0 whether or not it is
 * enabled. Other actions leave pressTime alone, and every event returns true.
 */
package app.selector;

import android.view.MotionEvent;

public final class PressGestureListener extends na.j_2 implements ma.k_2 {
   public final boolean enabled;
   public final ma.a_2 onPress;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final e0.b1_2 pressTime;
   public final long holdDuration;
   public final long releaseDuration;

   public PressGestureListener(boolean enabled, ma.a_2 onPress, kotlinx.coroutines.CoroutineScope scope, e0.b1_2 pressTime, long holdDuration, long releaseDuration) {
      super(1);
      this.enabled = enabled;
      this.onPress = onPress;
      this.scope = scope;
      this.pressTime = pressTime;
      this.holdDuration = holdDuration;
      this.releaseDuration = releaseDuration;
   }

   public Object G(Object o) {
      MotionEvent event = (MotionEvent) o;
      n6.b_2.B(event, "event");
      int action = event.getAction();
      e0.b1_2 pressTime = this.pressTime;
      switch (action) {
         case 0:
            if (this.enabled) {
               long now = System.currentTimeMillis();
               pressTime.setValue(now);
               // Read back from pressTime, so the job receives exactly the value the state holds.
               now = ((Number) this.pressTime.getValue()).longValue();
               this.onPress.p();
               PressGestureLambda pressJob = new PressGestureLambda(
                  this.holdDuration, now, this.onPress, this.releaseDuration, this.pressTime, null
               );
               c1.c_2.a0(this.scope, null, 0, pressJob, 3);
            }
            break;
         case 1:
            pressTime.setValue(0L);
      }

      return true;
   }
}

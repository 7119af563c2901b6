/*
 * Defers a bottom sheet state change to the sheet view's next animation frame. postState records
 * the latest requested state and posts the shared runnable once, so later calls before posted is
 * reset only overwrite pendingState.
 */
package app.connection;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

import views.ViewPostHelper;
import views.ViewSupport;

public final class BottomSheetStatePoster
{
    public int pendingState;
    public boolean posted;
    public final Object behavior;
    public final Object postRunnable;

    // Service configuration form: the same fields hold a package name, an action and a flag value
    public BottomSheetStatePoster()
    {
        this.behavior = "com.google.android.gms";
        this.postRunnable = "com.google.android.gms.measurement.START";
        this.pendingState = 4225;
        this.posted = false;
    }

    public BottomSheetStatePoster(BottomSheetBehavior<?> behavior)
    {
        this.behavior = behavior;
        this.postRunnable = new androidx.activity.f_2(15, this);
    }

    /**
     * Does nothing unless the behavior's S field and the object it holds are both non-null.
     * Example: postState(3) then postState(4) in the same frame posts once and leaves pendingState
     * at 4.
     */
    public final void postState(int state) {
        if (((BottomSheetBehavior) behavior).S != null && ((BottomSheetBehavior) behavior).S.get() != null) {
            this.pendingState = state;
            // The posted flag keeps a second call from queueing the runnable again.
            if (!this.posted) {
                View contentEntity = (View) ((BottomSheetBehavior) behavior).S.get();
                Object runnable = postRunnable;
                // Reads the shared view map; the value itself is not used
                WeakHashMap weakHashMap = ViewSupport.viewRegistry;
                ViewPostHelper.postOnAnimation((View) contentEntity, (Runnable) runnable);
                this.posted = true;
            }
        }
    }
}

/*
 * Runs one teardown action, chosen by kind, when a disposable effect ends. target holds the object
 * to tear down and is cast to the type that kind expects, so a target that does not match its kind
 * fails with a ClassCastException. Among the kinds are clearing a state value, dialog and popup
 * windows, a navigation controller's back handling and, by default, an activity context.
 */
package app.ui;

import app.cache2.AppLogger;
import app.activity.ActivityTask;
import app.selector.KeepScreenOnLog;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class CleanupTask implements compose.runtime.internal.DisposableEffectResult {
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        int kind = this.kind;
        int i = 0;
        Activity activity = null;
        Object target = this.target;
        switch (kind) {
            case 0: {
                e0.b1_2 state = (e0.b1_2) target;
                s.r_2 value = (s.r_2) state.getValue();
                if (value != null) {
                    value.c();
                }
                // Clearing the state after c() means a later run finds null and skips c().
                state.setValue(null);
                return;
            }
            case 1:
                ((s.l_2) target).d = null;
                return;
            case 2: {
                s.r_2 items = (s.r_2) target;
                // The count is read once before the loop, so c() runs exactly that many times even
                // if a() changes meanwhile.
                int count = items.a();
                for (; i < count; i++) {
                    items.c();
                }
                return;
            }
            case 3: {
                w.t1_2 textState = (w.t1_2) target;
                if (textState.b()) {
                    e5.a_2.A0(textState);
                }
                return;
            }
            case 4:
                ((x.y_2) target).k();
                return;
            case 5:
                ((m0.l_2) (m0.j_2) target).a();
                return;
            case 6:
                ((e0.y_2) target).a();
                return;
            case 7: {
                h1.c0_2 subcompose = ((h1.b1_2) ((e0.r2_2) target).getValue()).a();
                j1.e0_2 root = subcompose.a;
                // H stays true only while P() runs on the root and is reset right after it.
                root.H = true;
                LinkedHashMap nodes = subcompose.e;
                // Each child's composition gets a() before the root's P() call and before the maps
                // are cleared, since clearing first would lose the references.
                for (h1.x_2 node : (Collection<h1.x_2>) nodes.values()) {
                    e0.y_2 composition = node.c;
                    if (composition != null) {
                        composition.a();
                    }
                }
                root.P();
                root.H = false;
                nodes.clear();
                subcompose.f.clear();
                // Both counters return to zero together with the cleared collections, and b() runs
                // last on the emptied state.
                subcompose.k = 0;
                subcompose.j = 0;
                subcompose.h.clear();
                subcompose.b();
                return;
            }
            case 8:
                ((androidx.compose.ui.platform.k1_2) target).a.invoke();
                return;
            case 9: {
                d2.u_2 dialogWindow = (d2.u_2) target;
                // The window is dismissed first; then the host's composition gets a() and is
                // dropped, so a second run finds null and skips it.
                dialogWindow.dismiss();
                d2.r_2 dialogHost = dialogWindow.D;
                e0.y_2 composition = dialogHost.z;
                if (composition != null) {
                    composition.a();
                }
                dialogHost.z = null;
                dialogHost.requestLayout();
                return;
            }
            case 10: {
                d2.v_2 popupLayout = (d2.v_2) target;
                e0.y_2 composition = popupLayout.z;
                if (composition != null) {
                    composition.a();
                }
                popupLayout.z = null;
                popupLayout.requestLayout();
                n6.b_2.G0(popupLayout, null);
                // removeViewImmediate detaches the popup view synchronously, after its composition
                // has been handled and its layout requested.
                popupLayout.K.removeViewImmediate(popupLayout);
                return;
            }
            case 11: {
                androidx.navigation.NavController navController = (androidx.navigation.NavHostController) target;
                navController.enableOnBackPressed(false);
                return;
            }
            default: {
                Context context = (Context) target;
                // Only an Activity context gets the task posted to its UI thread; any other
                // Context skips that step but still writes the debug log.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.runOnUiThread(new ActivityTask(activity, false));
                }
                AppLogger.INSTANCE.debugLazy("VideoCompute", KeepScreenOnLog.INSTANCE);
                return;
            }
        }
    }
}

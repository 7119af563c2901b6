/*
 * Wraps a ViewFactoryHolder in a no-argument callback whose kind picks an action on the holder's
 * typed view. Kind 0 saves the view hierarchy state into a new SparseArray and returns it; other
 * kinds run the holder's release, reset or update block on the view and return Unit, and release
 * then also calls ViewFactoryHolder.k.
 */
package app.iap;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingLambda extends Lambda implements Function0 {
    public final int kind;
    public final ViewFactoryHolder holder;

    public ViewBindingLambda(ViewFactoryHolder holder, int kind) {
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * Switches on kind again: 1 runs release, 2 runs reset, and anything else, including 0, runs
     * update; invoke never calls it with 0.
     */
    public final void runBlock() {
        switch (kind) {
            case 1: {
                View typedView = holder.getTypedView();
                // The view is read and passed to the release block before k(holder) runs.
                holder.getReleaseBlock().invoke(typedView);
                ViewFactoryHolder.k(holder);
                return;
            }
            case 2: {
                View typedView = holder.getTypedView();
                holder.getResetBlock().invoke(typedView);
                return;
            }
            default: {
                View typedView = holder.getTypedView();
                holder.getUpdateBlock().invoke(typedView);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                SparseArray<Parcelable> val = new SparseArray<>();
                View typedView = holder.getTypedView();
                // saveHierarchyState stores each view's state in the array under its view id.
                typedView.saveHierarchyState(val);
                return val;
            }
            case 1: {
                runBlock();
                break;
            }
            case 2: {
                runBlock();
                break;
            }
            default: {
                runBlock();
            }
        }

        return Unit.INSTANCE;
    }
}

/*
 * Accessibility delegate whose kind decides which widget target is treated as: 1 a
 * MaterialButtonToggleGroup, 2 a CheckableImageButton, and any other value a
 * NavigationMenuItemView. d first lets the platform delegate in this.a fill the node info, then
 * adds checkable, checked or position data taken from target. c adds the checked state to events
 * only for kind 2. A target of the wrong type for its kind fails with ClassCastException at the
 * cast.
 */
package widget.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.n_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import y2.c_2;

import z2.i_2;

public final class CompatAccessibilityDelegate extends c_2 {

    public final int kind;
    public final Object target;

    public CompatAccessibilityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(View view, i_2 nodeInfo) {
        int position;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        int kind = this.kind;
        Object target = this.target;
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        switch (kind) {
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                int ignoredConstant = MaterialButtonToggleGroup.H;
                materialButtonToggleGroup.getClass();
                if (view instanceof MaterialButton) {
                    position = 0;
                    // position counts the group's MaterialButton children ahead of this view for
                    // which the group's d(index) returns true. With children A, B and then this
                    // view, where d is true only for A, the view gets position 1.
                    for (int index = 0; index < materialButtonToggleGroup.getChildCount(); index++) {
                        if (materialButtonToggleGroup.getChildAt(index) == view) {
                            // The position and the button's checked state go into n_2.c, and the
                            // result is set on nodeInfo through l.
                            nodeInfo.l(n_2.c(0, 1, position, 1, ((MaterialButton) view).isChecked()));
                            return;
                        }
                        if (materialButtonToggleGroup.getChildAt(index) instanceof MaterialButton && materialButtonToggleGroup.d(index)) {
                            position++;
                        }
                    }
                }
                // Not a button of this group, or not found among its children
                position = -1;
                nodeInfo.l(n_2.c(0, 1, position, 1, ((MaterialButton) view).isChecked()));
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                // Checkability follows the button's B field and the checked flag follows
                // isChecked(), so both are refreshed on every call.
                accessibilityNodeInfo.setCheckable(checkableImageButton.B);
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // This default branch covers kind 0 and every kind other than 1 and 2. Only
                // checkability is set, from the view's U field.
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) target).U);
                return;
        }
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 2:
                super.c(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }
}

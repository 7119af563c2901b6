package viewsupport;

import java.util.WeakHashMap;

/** Stands in for androidx.core.view.ViewCompat under a made-up name; hands on to it. */
public final class ViewSupport {
    /** ViewCompat's map of view property animators, by view. */
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }

    public static void setAccessibilityDelegate(android.view.View view, androidx.core.view.AccessibilityDelegateCompat delegate) {
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}

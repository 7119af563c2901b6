/*
 * An attach listener that passes a view to ViewHelper.handleAttach the first time the view is
 * attached to a window, then stops listening.
 */
package app.ui.widget;

import android.view.View;

import views.ViewHelper;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewDetachedFromWindow(View v) {}

    @Override
    public void onViewAttachedToWindow(View v) {
        // The listener removes itself before handling the view, so later attaches of the same view
        // do not trigger it again.
        v.removeOnAttachStateChangeListener(this);
        ViewHelper.handleAttach(v);
    }
}

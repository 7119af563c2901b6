package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stands in for androidx.core's ViewCompat under a made-up name: handleAttach asks for the window insets again (requestApplyInsets). */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void handleAttach(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}

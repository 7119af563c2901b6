package i4;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in (stubs/) for accompanist's AndroidSystemUiController under its shrunk name: a is the window whose bars it
 * colours, b the real WindowInsetsControllerCompat of that window and view (null without a window).
 */
public class a_2 {
    public final Window a;
    public final WindowInsetsControllerCompat b;

    public a_2(View view, Window window) {
        this.a = window;
        this.b = window != null ? WindowCompat.getInsetsController(window, view) : null;
    }
}

package d2;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in (stubs/) for Compose UI's PopupLayout under its obfuscated name: z the composition of its
 * content (or null), K the window manager it is added to.
 */
public class v_2 extends FrameLayout {
    public e0.y_2 z;
    public final WindowManager K;

    public v_2(Context context) {
        super(context);
        this.K = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}

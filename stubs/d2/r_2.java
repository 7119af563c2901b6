package d2;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in (stubs/) for Compose UI's DialogLayout under its obfuscated name: z is the composition of its content (or null). */
public class r_2 extends FrameLayout {
    public e0.y_2 z;

    public r_2(Context context) {
        super(context);
    }
}

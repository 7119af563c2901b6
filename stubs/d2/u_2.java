package d2;

import android.app.Dialog;
import android.content.Context;

/** Stand-in (stubs/) for Compose UI's DialogWrapper under its obfuscated name: D is the layout holding its content. */
public class u_2 extends Dialog {
    public final r_2 D;

    public u_2(Context context) {
        super(context);
        this.D = new r_2(getContext());
        setContentView(D);
    }
}

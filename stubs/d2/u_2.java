package d2;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in (stubs/) for Compose UI's DialogWrapper under its obfuscated name: D is the layout holding its
 * content; h(onDismissRequest, properties, layoutDirection) takes the dialog's newest parameters
 * (updateParameters; properties is the DialogProperties, d2.s_2).
 */
public class u_2 extends Dialog {
    public final r_2 D;
    public ma.a_2 onDismissRequest;
    public Object properties;
    public b2.j_2 layoutDirection;

    public u_2(Context context) {
        super(context);
        this.D = new r_2(getContext());
        setContentView(D);
    }

    public void h(ma.a_2 onDismissRequest, Object properties, b2.j_2 layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
    }
}

package app.ui;

import android.widget.Magnifier;

/**
 * Stand-in (stubs/) for Compose foundation's PlatformMagnifierImpl (API 29) under a made-up name:
 * hands each update on to the platform Magnifier it wraps. Offsets are packed t0.c_2 values.
 */
public class MagnifierSession implements PlatformMagnifier {
    public final Magnifier magnifier;

    public MagnifierSession(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void update(long sourceCenter, long magnifierCenter, float zoom) {
        if (!Float.isNaN(zoom)) {
            magnifier.setZoom(zoom);
        }
        float x = t0.c_2.d(magnifierCenter);
        float y = t0.c_2.e(magnifierCenter);
        if (Float.isFinite(x) && Float.isFinite(y)) {
            magnifier.show(t0.c_2.d(sourceCenter), t0.c_2.e(sourceCenter), x, y);
        } else {
            magnifier.show(t0.c_2.d(sourceCenter), t0.c_2.e(sourceCenter));
        }
    }

    @Override
    public void dismiss() {
        magnifier.dismiss();
    }
}

/*
 * Carries a delta and a ratio and builds its message text only when asked, so delta 2.0 and ratio
 * 0.5 yield "delta=2.0 - ratio=0.5".
 */
package app.delayed;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class DeltaRatio extends AbstractLogMessage implements ActionCallback {
    public final float delta;
    public final float ratio;

    public DeltaRatio(float delta, float ratio) {
        super(0);
        this.delta = delta;
        this.ratio = ratio;
    }

    @Override
    public final Object getMessage() {
        return "delta=" + this.delta + " - ratio=" + this.ratio;
    }
}

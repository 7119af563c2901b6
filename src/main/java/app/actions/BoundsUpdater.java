/*
 * Converts a view's measured size into pixels and stores it in shared state, with kind choosing
 * the target. Kind 0 replaces the state's value with a rectangle from the origin to the pixel
 * width and height. Other kinds round the pixel size to integers and write it into the
 * WorldViewState held by the state, then log it. invoke runs updateBounds for either kind.
 */
package app.actions;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.colorpicker.ChartUtils;
import plot.geometry.Bounds2D;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import com.bravotec.pap2.ui.world.WorldViewState;
import kotlin.Unit;
import functions.ActionCallback;
import layout.ViewBounds;
import layout.ViewEvent;
import linalg.Vector2;
import units.Density;

public final class BoundsUpdater extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final Density density;
    public final ViewEvent event;
    /**
     * For kinds other than 0, the held value must be a WorldViewState or the cast in updateBounds
     * fails.
     */
    public final e0.b1_2 state;

    public BoundsUpdater(Density density, ViewEvent viewEvent, e0.b1_2 flag, int kind) {
        super(0);
        this.kind = kind;
        this.density = density;
        this.event = viewEvent;
        this.state = flag;
    }

    public final void updateBounds() {
        switch (this.kind) {
            case 0:
                {
                    ViewBounds bounds = (ViewBounds) this.event;
                    // Replaces the whole value; if toPx yields 200 for the width and 100 for the
                    // height, the corners are (0, 0) and (200, 100).
                    this.state.setValue(new Bounds2D(new Vector2(0.0f, 0.0f), new Vector2(this.density.toPx(bounds.width()), this.density.toPx(bounds.height()))));
                    return;
                }
            default:
                {
                    WorldViewState worldState = (WorldViewState) this.state.getValue();
                    ViewBounds bounds = (ViewBounds) this.event;
                    Dimension dimension = new Dimension(ComposeHelpersKt.roundFloatToInt(this.density.toPx(bounds.width())), ComposeHelpersKt.roundFloatToInt(this.density.toPx(bounds.height())));
                    // Throws NullPointerException if the state holds null, before any field is
                    // written.
                    worldState.getClass();
                    // Mutates the held object in place instead of setting a new value on the
                    // state.
                    worldState.dimensions = dimension;
                    AppLogger.INSTANCE.debugLazy("WorldView", new StateLambda(this.state, 21));
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                updateBounds();
                return unit;
            default:
                updateBounds();
                return unit;
        }
    }
}

/*
 * No-argument function with two uses, chosen by constructor. Mode 0 emits two lazy debug messages
 * under the "NumberSelector" tag and returns Unit. Mode 1 returns one line of text describing a
 * transform event, the handler's drag value, the position and the new value.
 */
package app.selector;

import app.cache2.AppLogger;
import app.effects2.MessageThunk;
import linalg.Vector2;
import plot.geometry.LinearTransform2D;

// Logging lambdas of the number selector
public final class NumberSelectorAction extends na.j_2 implements ma.a_2 {

    public final int mode;
    public final Object callback;
    public final double value;
    public final Object payload;
    public final NumberSelectorDragHandler state;

    /**
     * Mode 0: payload holds the na.r_2 and callback holds the NumberSelectorModel, which the log
     * lambda reads back.
     */
    public NumberSelectorAction(na.r_2 o, double value, NumberSelectorDragHandler state, NumberSelectorModel config) {
        super(0);
        this.mode = 0;
        this.payload = o;
        this.value = value;
        this.state = state;
        this.callback = config;
    }

    /**
     * Mode 1: payload holds the transform and callback the position; value is the new value
     * printed last.
     */
    public NumberSelectorAction(NumberSelectorDragHandler state, LinearTransform2D transformation, Vector2 position, double newValue) {
        super(0);
        this.mode = 1;
        this.state = state;
        this.payload = transformation;
        this.callback = position;
        this.value = newValue;
    }

    @Override
    public final Object p() {
        int mode = this.mode;
        NumberSelectorDragHandler state = this.state;
        // Local names are swapped relative to the fields: the local payload is this.callback, and
        // the local callback is this.payload.
        Object payload = this.callback;
        double newValue = this.value;
        Object callback = this.payload;
        switch (mode) {
            case 0:
                AppLogger.INSTANCE.debugLazy("NumberSelector", new MessageThunk((na.r_2) callback, newValue, 1));
                AppLogger.INSTANCE.debugLazy("NumberSelector",
                        new TouchHandlerLogLambda(state, (NumberSelectorModel) payload, 0));
                return kotlin.Unit.INSTANCE;
            default: {
                int i = state.hashCode();
                LinearTransform2D linearTransform2D = (LinearTransform2D) callback;
                Object r = state.dragValue;
                Object point = linearTransform2D.translation;
                Object point2 = linearTransform2D.scaling;
                Vector2 vec2 = (Vector2) payload;
                // Built on each call; state.hashCode distinguishes the handler instance in the
                // text.
                return "onTransform " + i + " translation=" + point + " scaling=" + point2 + " value=" + r + " position=" + vec2 + " newValue=" + newValue;
            }
        }
    }
}

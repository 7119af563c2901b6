/*
 * Star shape with extra spikeCount and radius parameters.
 */
package app.shapes;

import org.jetbrains.annotations.NotNull;

public final class StarShape extends AbstractShape {
    public static final StarShape INSTANCE = new StarShape();

    public StarShape() {
        super("shape-star", ExprOperation.LIST_PASSTHROUGH_5);
    }

    @NotNull
    @Override
    public String getExtraParams() {
        return ", int spikeCount, float radius";
    }
    @NotNull
    @Override
    public String getDistanceCode() {
        // y is flipped, and the last argument runs from 2 at radius 0 to spikeCount at radius 1,
        // so 5 spikes at radius 0.5 give 3.5.
        return "d = sdStar(vec2(u.x, -u.y), spikeCount, 0.75, 2.0 + radius*(float(spikeCount)-2.0));     ";
    }
}

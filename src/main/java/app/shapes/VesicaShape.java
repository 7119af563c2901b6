/*
 * Vesica shape whose width follows an extra thickness parameter.
 */
package app.shapes;

import org.jetbrains.annotations.NotNull;

public final class VesicaShape extends AbstractShape {
    public static final VesicaShape INSTANCE = new VesicaShape();

    public VesicaShape() {
        super("shape-vesica", ExprOperation.LIST_PASSTHROUGH_6);
    }

    @NotNull
    @Override
    public String getExtraParams() {
        return ", float thickness";
    }

    @NotNull
    @Override
    public String getDistanceCode() {
        // The third argument falls linearly from 0.7 at thickness 0 to 0 at thickness 1, so 0.5
        // gives 0.35.
        return "d = sdVesica(u, 0.7, mix(0.7, 0.0, thickness));     ";
    }
}

/*
 * Derives two matrix parameters from the model transform parameter: insideTransform, which
 * defaults to scaleMatrix2d(-1, 1), and cellTransform.
 */
package app.shapes;

import linalg.Vector2;
import expr.EffectParameters;
import expr.FilterConfig;

public abstract class ShapeTransforms {
    public static final FilterConfig P_insideTransform;
    public static final FilterConfig P_cellTransform;

    static {
        FilterConfig modelTransform = EffectParameters.P_modelTransform;
        P_insideTransform = modelTransform.withDefault(app.imagefx.ui.UiUtilsKt.scaleMatrix2d(-1.0F, 1.0F))
                .withName("insideTransform").withGroup("inside");
        // cellTransform keeps the model transform's default; GridOfSquaresShape passes its inverse
        // to sdf.
        P_cellTransform = modelTransform.withName("cellTransform").withGroup("cell");
    }
}

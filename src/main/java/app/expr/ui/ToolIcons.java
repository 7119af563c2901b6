package app.expr.ui;

import app.colorpicker.ChartUtils;

/** Icons of the editor's tool buttons whose art is nowhere in the tree: plain placeholders (ChartUtils.shapeIcon). */
public final class ToolIcons {
    private ToolIcons() {
    }

    /** The adjust tool's button: a bar. */
    public static y0.e_2 adjust() {
        return ChartUtils.shapeIcon("Adjust", 3);
    }
}

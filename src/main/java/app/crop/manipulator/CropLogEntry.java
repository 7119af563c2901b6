/*
 * Builds debug log text for crop and color edits. The two constructors fill one shared pair of
 * untyped fields. Mode 2 stores a view model and a color. The other constructor stores the old and
 * new crop bounds, plus a phase that becomes the mode. Every branch of get returns describe, and
 * describe casts the fields back by mode, so a second-constructor phase must be 0 or 1 for those
 * casts to match.
 */
package app.crop.manipulator;

import app.effects2.EditorViewModel;

import app.ui2.AbstractLogMessage;

import expr.Color2;

import functions.ActionCallback;

import linalg.FloatRect;

import plot.geometry.Bounds2D;

public final class CropLogEntry extends AbstractLogMessage implements ActionCallback {

    public final Object subject;
    public final Object target;
    public final int mode;
    public final double aspectRatio;

    public CropLogEntry(EditorViewModel vModel, Color2 color, double value) {
        super(0);
        this.mode = 2;
        this.subject = (Object) vModel;
        this.target = (Object) color;
        this.aspectRatio = value;
    }

    /**
     * phase becomes mode, and describe reads subject and target as Bounds2D only in modes 0 and 1.
     */
    public CropLogEntry(double ar, Bounds2D oldCrop, Bounds2D newCrop, int phase) {
        super(0);
        this.mode = phase;
        this.aspectRatio = ar;
        this.subject = (Object) oldCrop;
        this.target = (Object) newCrop;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return describe();
            case 1:
                return describe();
            default:
                return describe();
        }
    }

    public final String describe() {
        int i = this.mode;
        Object obj = this.target;
        Object obj2 = this.subject;
        double d = this.aspectRatio;
        switch (i) {
            case 0:
                String str = "setAR(" + d + ")";
                Bounds2D bounds2D = (Bounds2D) obj2;
                // The logged rect takes x from the old crop and y from the new one: old
                // (0,0)-(1,1) and new (0.2,0.3)-(0.8,0.7) give (0, 0.3, 1, 0.7).
                FloatRect floatRect = new FloatRect(bounds2D.bottomLeft.x, ((Bounds2D) obj).bottomLeft.y, bounds2D.topRight.x, ((Bounds2D) obj).topRight.y);
                return str + "  - set crop bounds to " + floatRect;
            case 1:
                return "setAR(" + d + ")  - set crop bounds to " + new FloatRect(((Bounds2D) obj2).bottomLeft.x, ((Bounds2D) obj).bottomLeft.y, ((Bounds2D) obj2).topRight.x, ((Bounds2D) obj).topRight.y);
            default:
                // Mode 2 (first constructor): subject is the view model, whose editingTarget value
                // is printed with the color and value.
                return "#=# get " + ((EditorViewModel) obj2).editingTarget.getValue() + " col=" + ((Color2) obj) + " value = " + d;
        }
    }
}

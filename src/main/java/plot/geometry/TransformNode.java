/*
 * Computes one derived value of an EvalResult, picked by kind, reading the source's fields and the
 * getValue results of its members afresh on each call. message is the dispatch point: kind 0 gives
 * the bounds as a Quad2, 1 and 4 rectangles, 2 an aspect ratio, 6 a pixel area and every other
 * kind a 3x3 matrix from toMatrix, where kinds 7 to 12 chain or invert the source's other
 * matrices.
 */
package plot.geometry;

import app.colorpicker.CoroutineScopes;
import app.ui2.AbstractLogMessage;
import app.imagefx.ui.TransformUtils;
import app.imagefx.ui.UiUtilsKt;
import callbacks.ActionCallback;
import parser.ExpressionParser;

// kind selects which value of the source is computed.
public final class TransformNode extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final EvalResult source;

    public TransformNode(EvalResult source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    public final linalg.Mat3 toMatrix() {
        switch (kind) {
            case 3:
                return CoroutineScopes.inverse(source.transform);
            case 5: {
                Number width = source.getWidth();
                Number height = source.getHeight();
                double aspectRatio = source.getAspectRatio();
                n6.b_2.B(width, "width");
                n6.b_2.B(height, "height");
                linalg.Vector2 offset = new linalg.Vector2(-width.floatValue() / 2.0f, -height.floatValue() / 2.0f);
                // Shifts pixel coordinates so the image centre is the origin, then scales x by
                // aspectRatio*2/width and y by 2/height; the translation is the right-hand factor.
                // Example: width 800, height 400, aspect 2 maps pixel (800,400) to (2,1).
                return UiUtilsKt.scaleMatrix2d(aspectRatio * 2.0d / width.doubleValue(), 2.0d / height.doubleValue()).times(TransformUtils.translationOf(offset));
            }
            case 7:
                return ((linalg.Mat3) source.pixelToNdc.getValue()).times((linalg.Mat3) source.ndcToBounds.getValue());
            case 8:
                return ((linalg.Mat3) source.screenMatrix.getValue()).times((linalg.Mat3) source.pixelToNdc.getValue()).times((linalg.Mat3) source.ndcToBounds.getValue());
            case 9:
                return CoroutineScopes.inverse((linalg.Mat3) source.boundsToNdc.getValue());
            case 10:
                return CoroutineScopes.inverse((linalg.Mat3) source.screenMatrix.getValue());
            case 11:
                return source.transform.times((linalg.Mat3) source.viewMatrix.getValue());
            case 12:
                return ((linalg.Mat3) source.viewMatrix.getValue()).times((linalg.Mat3) source.boundsToNdc.getValue());
            case 13: {
                Bounds2D bounds = source.bounds;
                n6.b_2.B(bounds, "bounds");
                linalg.Vector2 offset = bounds.center().negate();
                // Moves the bounds centre to the origin and scales uniformly so the height spans
                // 2: bounds (0,0)-(4,2) map to x from -2 to 2 and y from -1 to 1. A zero height
                // makes the factor infinite.
                return UiUtilsKt.uniformScaleMatrix(2.0d / bounds.getHeight()).times(TransformUtils.translationOf(offset));
            }
            case 14:
                return source.projection.times((linalg.Mat3) source.normalizeMatrix.getValue());
            case 15:
                return (linalg.Mat3) source.outputMatrix.getValue();
            default:
                // Reached by kinds 0, 1, 2, 4, 6 and any unlisted kind.
                return CoroutineScopes.inverse((linalg.Mat3) source.screenToBounds.getValue());
        }
    }

    public final Bounds2D toBounds() {
        switch (kind) {
            case 1:
                return source.bounds;
            default:
                // Kinds other than 1 send the rectangle from the origin to source.size through
                // source.transform.
                return ExpressionParser.transformBounds(source.transform, new Bounds2D(new linalg.Vector2(0.0f, 0.0f), source.size));
        }
    }

    @Override
    public final Object message() {
        switch (kind) {
            case 0:
                return source.bounds.toQuad();
            case 1:
                return toBounds();
            case 2:
                // Width over height of transformedBounds as a double, e.g. 1920 by 1080 gives
                // about 1.78.
                return (double) ((Bounds2D) source.transformedBounds.getValue()).getWidth() / ((Bounds2D) source.transformedBounds.getValue()).getHeight();
            case 3:
                return toMatrix();
            case 4:
                return toBounds();
            case 5:
                return toMatrix();
            case 6: {
                linalg.Vector2 size = source.size;
                // Float product of the size components, boxed as a Float.
                return size.x * size.y;
            }
            case 7:
                return toMatrix();
            case 8:
                return toMatrix();
            case 9:
                return toMatrix();
            case 10:
                return toMatrix();
            case 11:
                return toMatrix();
            case 12:
                return toMatrix();
            case 13:
                return toMatrix();
            case 14:
                return toMatrix();
            case 15:
                return toMatrix();
            default:
                return toMatrix();
        }
    }
}

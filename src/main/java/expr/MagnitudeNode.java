/*
 * Matrix node that measures the Euclidean length of the first column's x and y; for example, 3 and
 * 4 give 5. Its transform decomposes the matrix as a 2D affine transform, sets both scale factors
 * to d, and rebuilds the matrix.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;
import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.LinearTransform2D;

public final class MagnitudeNode extends AbstractMatrixNode {
    public MagnitudeNode(NodeRef nodeRef, Environment2 env, Object body) {
        super(nodeRef, env, body);
    }

    @Override
    public float measure(Mat3 mat) {
        float x = mat.column(0).x;
        float y = mat.column(0).y;
        return (float) Math.sqrt(y * y + x * x);
    }

    @Override
    public Mat3 transform(Mat3 mat, float d) {
        return LinearTransform2D.copy(UiUtilsKt.decomposeAffine2d(mat), null, new Vector2(d, d), 0.0F, 5).toMatrix();
    }
}

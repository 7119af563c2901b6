package expr;

import app.imagefx.ui.UiUtilsKt;
import linalg.Mat3;
import plot.geometry.LinearTransform2D;

public final class MatrixScaleNodeRef extends AbstractMatrixNode {
    @Override
    public Mat3 transform(Mat3 mat, float scale) {
        // The given scale goes into the transform built from mat, which is then converted back;
        // measure reads the same field, the transform's third one (rotation).
        return LinearTransform2D.copy(UiUtilsKt.decomposeAffine2d(mat), null, null, scale, 3).toMatrix();
    }

    @Override
    public float measure(Mat3 mat) {
        return UiUtilsKt.decomposeAffine2d(mat).rotation;
    }

    public MatrixScaleNodeRef(NodeRef nodeRef, Environment2 environment, Object currentNodeValue) {
        super(nodeRef, environment, currentNodeValue);
    }
}

package expr;

import linalg.Mat3;
import plot.geometry.LinearTransform2D;

public final class MatrixScaleNodeRef extends AbstractMatrixNode {
    @Override
    public Mat3 transform(Mat3 mat, float scale) {
        // The given scale goes into the transform built from mat, which is then converted back;
        // measure reads the same scale field.
        return LinearTransform2D.copy(h6.a_2.f0(mat), null, scale, 3).toMatrix();
    }

    @Override
    public float measure(Mat3 mat) {
        return h6.a_2.f0(mat).scale;
    }

    public MatrixScaleNodeRef(NodeRef nodeRef, Environment2 environment, Object currentNodeValue) {
        super(nodeRef, environment, currentNodeValue);
    }
}

/*
 * Matrix node whose measure is the x component of the matrix's third column, and whose transform
 * rebuilds the matrix with the translation's x set to d while its y and z are kept.
 */
package expr;

import linalg.Mat3;
import linalg.Vec3;

public final class ComponentNode extends AbstractMatrixNode {
    public ComponentNode(NodeRef nodeRef, Environment2 env, Object body) {
        super(nodeRef, env, body);
    }

    @Override
    public float measure(Mat3 mat) {
        return mat.column(2).x;
    }

    @Override
    public Mat3 transform(Mat3 mat, float d) {
        return Mat3.withTranslation(mat, Vec3.copy$default(mat.getTranslation(), d, 0.0F, 6));
    }
}

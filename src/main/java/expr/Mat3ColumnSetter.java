package expr;

import linalg.Mat3;
import linalg.Vec3;
import kotlin.jvm.internal.Intrinsics;

/**
 * measure reads component b of column 2. transform writes f into a column built from mat3.c.
 */
public final class Mat3ColumnSetter extends AbstractMatrixNode {
    public Mat3ColumnSetter(NodeRef nodeRef, Environment2 environment2, Object object) {
        super(nodeRef, environment2, object);
        Intrinsics.checkNotNullParameter(nodeRef, "nodeRef");
    }

    @Override // expr.AbstractMatrixNode
    public float measure(Mat3 mat3) {
        Intrinsics.checkNotNullParameter(mat3, "mat");
        return mat3.column(2).y;
    }

    @Override // expr.AbstractMatrixNode
    public Mat3 transform(Mat3 mat3, float f) {
        Intrinsics.checkNotNullParameter(mat3, "mat");
        // The replacement column keeps the x and z of col2 and takes f as its y, the value measure reads.
        return Mat3.withColumn(mat3, Vec3.create(mat3.col2, 0.0f, f, 5));
    }
}

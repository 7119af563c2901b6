/*
 * Folds incoming 2D matrices into a 3D rotation and scale that it stores as a constant matrix in
 * an expression node. execute first loads the starting transform from the node, or a default, when
 * the id changes. It then adds each 2D matrix to the kept transform and writes the rebuilt 4x4
 * matrix back to the node, so successive calls accumulate.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.colorpicker.CoroutineScopes;
import app.imagefx.ui.UiUtilsKt;
import app.ui.MultiTask;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.NodeRef;
import expr.NumericValue;
import linalg.Mat3;
import linalg.Mat4;
import linalg.Vec3;
import linalg.Vector2;
import lang.Intrinsics;
import plot.geometry.LinearTransform2D;
import plot.geometry.Transform2D;

public final class Rotation3DParameter extends NamedEffect {
    public final Mat4 defaultRotation;
    public String lastKey;
    public final NodeRef nodeRef;
    public final boolean rotate;
    /**
     * Accumulated translation, scale and rotation; starts at zero translation, unit scale and zero
     * rotation, and is replaced on reload.
     */
    public Transform2D transform;

    public Rotation3DParameter(String id, NumericValue nodeRef, Mat4 defaultRotation, boolean rotate) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(nodeRef, "nodeRef");
        this.nodeRef = nodeRef;
        this.defaultRotation = defaultRotation;
        this.rotate = rotate;
        this.transform = new Transform2D(new Vec3(0.0f, 0.0f, 0.0f), new Vec3(1.0f, 1.0f, 1.0f), new Vec3(0.0f, 0.0f, 0.0f));
    }

    @Override // app.effects2.NamedEffect
    public final void execute(Mat3 matrix) {
        NodeRef nodeRef = this.nodeRef;
        // lastKey starts null and id is checked non-null, so the first call reloads unless lastKey
        // was set beforehand; later calls reload only if id changes.
        if (!Intrinsics.areEqual(this.id, this.lastKey)) {
            this.lastKey = this.id;
            ExprNode node = nodeRef.get();
            ConstantExpr constantExpr;
            if (node instanceof ConstantExpr) {
                constantExpr = (ConstantExpr) node;
            } else {
                constantExpr = null;
            }
            Mat4 rotation = null;
            // Only a ConstantExpr holding a Mat4 is used; any other node falls through to the
            // default.
            if (constantExpr != null) {
                Object value = constantExpr.value;
                if (value instanceof Mat4) {
                    rotation = (Mat4) value;
                }
            }
            // Fall back to the configured default, then to an identity-initialised matrix
            if (rotation == null) {
                rotation = this.defaultRotation;
                if (rotation == null) {
                    rotation = new Mat4(null, null, null, null, 15);
                }
            }
            this.transform = UiUtilsKt.decomposeAffine3d(rotation);
        }
        LinearTransform2D decomposeAffine2d = UiUtilsKt.decomposeAffine2d(matrix);
        Vector2 vector2 = decomposeAffine2d.translation;
        // Vertical translation, negated, adds to the x rotation and horizontal translation adds to
        // the y rotation; x scaling multiplies all three scale axes. Example: translation (0.1,
        // 0.3) and scale 2 applied to rotation (0, 0, 0) and scale 1 give rotation (-0.3, 0.1, 0)
        // and scale 2.
        float f = -vector2.y;
        float f2 = vector2.x;
        float f3 = decomposeAffine2d.scaling.x;
        Transform2D transform2D = this.transform;
        Transform2D transform2D2 = new Transform2D(transform2D.translation, new Vec3(transform2D.scaling.x * f3, transform2D.scaling.y * f3, transform2D.scaling.z * f3), new Vec3(transform2D.rotation.x + f, transform2D.rotation.y + f2, transform2D.rotation.z + 0.0f));
        this.transform = transform2D2;
        Mat4 result;
        if (this.rotate) {
            Mat4 scalingMatrix = CoroutineScopes.scalingMatrix(transform2D2.scaling);
            Vec3 vec3 = transform2D2.rotation;
            // Rotation angles are multiplied by 57.29578, the degrees-per-radian factor, before
            // the rotation matrix is built.
            Mat4 rotationMatrix = CoroutineScopes.rotationMatrix(new Vec3(vec3.x * 57.29578f, vec3.y * 57.29578f, vec3.z * 57.29578f));
            Mat4 translationMatrix = CoroutineScopes.translationMatrix(transform2D2.translation);
            // Composed as rotation times scaling times translation; without rotate the transform's
            // own toMatrix is used instead.
            result = rotationMatrix.multiply(scalingMatrix).multiply(translationMatrix);
        } else {
            result = transform2D2.toMatrix();
        }
        AppLogger.INSTANCE.debugLazy("Rotation3DParameterTouchClient", new MultiTask(this, transform2D2, result, 28));
        nodeRef.setNode(new ConstantExpr(result));
    }
}

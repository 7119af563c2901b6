package app.effects2;

/**
 * Replaces the referenced node with a constant Mat4: the gesture's translation, with the log of its
 * scale as depth, times the node's own matrix.
 */
public final class StyledNodeUpdate extends NamedEffect {
    public final expr.NodeRef nodeRef;
    public final linalg.Mat4 styleTemplate;

    public StyledNodeUpdate(final String id, final expr.NodeRef nodeRef, final linalg.Mat4 styleTemplate) {
        super(id);
        runtime.Checks.checkParameter(id, "id");
        runtime.Checks.checkParameter(nodeRef, "nodeRef");
        this.nodeRef = nodeRef;
        this.styleTemplate = styleTemplate;
    }

    /**
     * The matrix is chosen in order: the node's own constant Mat4, then the template given here,
     * then the identity.
     */
    @Override
    public final void execute(final linalg.Mat3 frame) {
        final expr.NodeRef nodeRef = this.nodeRef;
        final expr.ExprNode value = nodeRef.get();
        linalg.Mat4 styleTemplate = null;
        final expr.ConstantExpr styleNode = (value instanceof expr.ConstantExpr) ? (expr.ConstantExpr) value : null;
        resolve: {
            if (styleNode != null) {
                final Object content = styleNode.value;
                if (content instanceof linalg.Mat4) {
                    styleTemplate = (linalg.Mat4) content;
                }
                if (styleTemplate != null) {
                    break resolve;
                }
            }
            styleTemplate = this.styleTemplate;
            if (styleTemplate == null) {
                styleTemplate = new linalg.Mat4(null, null, null, null, 15);
            }
        }
        final plot.geometry.LinearTransform2D measure = app.imagefx.ui.UiUtilsKt.decomposeAffine2d(frame);
        final linalg.Vector2 size = measure.translation;
        final float width = size.x;
        final float height = size.y;
        final float scale = app.ui2.MathUtils.scaleMagnitude(measure.scaling.x);
        // The chosen matrix is multiplied onto a translation built from the gesture's x, y and
        // scaled measure.
        final linalg.Mat4 merged = app.colorpicker.CoroutineScopes.translationMatrix(new linalg.Vec3(width, height, scale)).multiply(styleTemplate);
        nodeRef.setNode(new expr.ConstantExpr(merged));
    }
}

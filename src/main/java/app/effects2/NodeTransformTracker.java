package app.effects2;

import app.imagefx.ui.UiUtilsKt;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.NodeRef;
import linalg.Mat2;
import linalg.Mat3;
import linalg.Vec3;
import linalg.Vector2;
import linalg.Matrices;
import plot.geometry.IntervalTickGenerator;
import plot.geometry.LinearTransform2D;
import plot.geometry.TickGenerator;

/**
 * Position, offset, scale and rotation persist across execute calls. Each call folds the incoming
 * matrix into them and writes a rebuilt matrix back into nodeRef.
 */
public final class NodeTransformTracker extends NamedEffect {
    public final Boolean animated;
    public String lastNodeId;
    public final NodeRef nodeRef;
    public IntervalTickGenerator position;
    /**
     * These defaults hold only until the first reload. lastNodeId is assigned only after a reload,
     * at which point all four fields are replaced.
     */
    public IntervalTickGenerator offset = new IntervalTickGenerator(0.0d, 0.1d, 0.1d);
    public Vector2 scale = new Vector2(1.0f, 1.0f);
    /**
     * 1.5707963267948966 is π/2. The same value is used again when rotation is rebuilt on reload.
     */
    public IntervalTickGenerator rotation = new IntervalTickGenerator(0.0d, 1.5707963267948966d, 0.8d);
    public final Mat3 transform;
    /**
     * This is the speed given to the position and offset generators created on reload.
     */
    public final double defaultSpeed = 0.1d;

    public NodeTransformTracker(String str, NodeRef nodeRef, Mat3 transform, Boolean bool) {
        super(str);
        n6.b_2.B(str, "id");
        n6.b_2.B(nodeRef, "nodeRef");
        this.nodeRef = nodeRef;
        this.transform = transform;
        this.animated = bool;
        this.position = new IntervalTickGenerator(0.0d, 0.1d, 0.1d);
    }

    @Override
    public final void execute(Mat3 mat3) {
        Mat3 mat32;
        // Re-read the starting transform whenever the tracked id changes
        if (!n6.b_2.u(this.id, this.lastNodeId)) {
            ExprNode exprNode = this.nodeRef.get();
            ConstantExpr constantExpr = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
            Object obj = constantExpr != null ? constantExpr.value : null;
            if (!(obj instanceof Mat3)) {
                obj = null;
            }
            Mat3 mat33 = (Mat3) obj;
            // The starting matrix is chosen in this order: a constant Mat3 held by the node, then
            // the constructor's transform, then identity.
            if (mat33 == null && (mat33 = this.transform) == null) {
                mat33 = Matrices.identity();
            }
            // Only when animated is TRUE is the stored matrix decomposed as it is. Null or FALSE
            // takes the A0 path, which matches the non-animated branch below that also maps
            // through A0 when reading and writing.
            LinearTransform2D decomposeAffine2d = UiUtilsKt.decomposeAffine2d(n6.b_2.u(this.animated, Boolean.TRUE) ? mat33 : s6.a1_2.A0(mat33));
            // Reloaded generators get 0.0 as their third argument, whereas the field defaults use
            // 0.1.
            this.position = new IntervalTickGenerator(decomposeAffine2d.translation.x, this.defaultSpeed, 0.0d);
            this.offset = new IntervalTickGenerator(decomposeAffine2d.translation.y, this.defaultSpeed, 0.0d);
            this.scale = decomposeAffine2d.scaling;
            this.rotation = new IntervalTickGenerator(decomposeAffine2d.rotation, 1.5707963267948966d, 0.8d);
            this.lastNodeId = this.id;
        }
        if (n6.b_2.u(this.animated, Boolean.TRUE)) {
            LinearTransform2D decomposeAffine2d2 = UiUtilsKt.decomposeAffine2d(mat3);
            TickGenerator tickGenerator = this.position;
            Vector2 vector22 = decomposeAffine2d2.scaling;
            tickGenerator.advance(decomposeAffine2d2.translation.x);
            this.offset.advance(decomposeAffine2d2.translation.y);
            // Scale accumulates by multiplication. For example, (2, 1) times incoming (1.5, 1)
            // gives (3, 1).
            this.scale = new Vector2(this.scale.x * vector22.x, this.scale.y * vector22.y);
            this.rotation.advance(decomposeAffine2d2.rotation);
            Vector2 vector23 = new Vector2((float) this.position.position, (float) this.offset.position);
            Vector2 vector24 = this.scale;
            float angle = (float) this.rotation.position;
            n6.b_2.B(vector24, "scaling");
            double d3 = angle;
            float cos = (float) Math.cos(d3);
            float sin = (float) Math.sin(d3);
            float f2 = vector24.x;
            float f3 = vector24.y;
            // Columns are scale.x·(cos, sin), scale.y·(−sin, cos) and (position, offset, 1). For
            // example, angle 0, scale (2, 3) and position (5, 7) give (2,0,0), (0,3,0), (5,7,1).
            // The ·0.0f terms are 0 unless a scale is infinite or NaN, in which case they are NaN.
            mat32 = new Mat3(new Vec3(f2 * cos, f2 * sin, f2 * 0.0f), new Vec3(-sin * f3, cos * f3, f3 * 0.0f), new Vec3(vector23, 1.0f));
        } else {
            LinearTransform2D decomposeAffine2d3 = UiUtilsKt.decomposeAffine2d(s6.a1_2.A0(mat3));
            Vector2 vector25 = this.scale;
            float angle2 = (float) this.rotation.position;
            n6.b_2.B(vector25, "scaling");
            double d4 = angle2;
            float cos2 = (float) Math.cos(d4);
            float sin2 = (float) Math.sin(d4);
            float f4 = vector25.x;
            float f5 = f4 * cos2;
            float f6 = f4 * sin2;
            float f7 = vector25.y;
            // Before advancing position and offset, the incoming translation passes through the
            // current rotation and scale, so the delta is taken in the tracker's own frame.
            Vector2 translated = new Mat2(new Vector2(f5, f6), new Vector2(-sin2 * f7, f7 * cos2)).times(decomposeAffine2d3.translation);
            this.position.advance(translated.x);
            this.offset.advance(translated.y);
            this.scale = new Vector2(this.scale.x * decomposeAffine2d3.scaling.x, this.scale.y * decomposeAffine2d3.scaling.y);
            this.rotation.advance(decomposeAffine2d3.rotation);
            Vector2 vector26 = new Vector2((float) this.position.position, (float) this.offset.position);
            Vector2 vector27 = this.scale;
            float angle3 = (float) this.rotation.position;
            n6.b_2.B(vector27, "scaling");
            double d5 = angle3;
            float cos3 = (float) Math.cos(d5);
            float sin3 = (float) Math.sin(d5);
            float f9 = vector27.x;
            float f10 = vector27.y;
            // The rebuilt matrix goes back through A0 so that it is stored in the same form it was
            // read in.
            mat32 = s6.a1_2.A0(new Mat3(new Vec3(f9 * cos3, f9 * sin3, f9 * 0.0f), new Vec3(-sin3 * f10, cos3 * f10, f10 * 0.0f), new Vec3(vector26, 1.0f)));
        }
        // The result is stored as a constant, so the next reload reads this matrix back as the
        // starting transform.
        this.nodeRef.setNode(new ConstantExpr(mat32));
    }
}

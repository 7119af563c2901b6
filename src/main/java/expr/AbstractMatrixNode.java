/*
 * Presents one scalar property of a matrix held by another NodeRef as a node of its own: get
 * measures the current matrix, and setNode with a numeric constant writes a transformed matrix
 * back through the wrapped reference. Subclasses choose the property through transform and
 * measure, and a write followed by a read returns the written number only when measure reads the
 * quantity that transform sets. Observers added here are also forwarded to the wrapped reference.
 */
package expr;

import app.cache2.AppLogger;
import app.effect.BlurProcedures;
import java.util.ArrayList;
import linalg.Matrices;
import linalg.Mat3;

public abstract class AbstractMatrixNode implements NodeRef {
    public final NodeRef nodeRef;
    public final Object value;
    public final Environment2 env;

    public abstract Mat3 transform(Mat3 mat, float d);

    public abstract float measure(Mat3 mat);

    public final ArrayList observers = new ArrayList();

    public AbstractMatrixNode(NodeRef nodeRef, Environment2 environment, Object currentNodeValue) {
        this.nodeRef = nodeRef;
        this.env = environment;
        this.value = currentNodeValue;
    }

    /**
     * The matrix is resolved in this order: a constant node holding a Mat3, then the node
     * evaluated in env with any error swallowed, then the value given at construction, then the
     * identity matrix; a null node skips evaluation.
     */
    public final Mat3 currentMatrix() {
        ExprNode node = nodeRef.get();

        AppLogger.INSTANCE.warnLazy("MatrixNodeRef", new NodeRefLogMessage(node, this, 1));

        if (node instanceof ConstantExpr && ((ConstantExpr) node).value instanceof Mat3) {
            return (Mat3) ((ConstantExpr) node).value;
        } else {
            if (node != null) {
                Object val = null;
                if (env != null) {
                    try {
                        val = ExprEvaluator.evalNode(node, env, BlurProcedures.defaultEnv).payload;
                    } catch (Throwable e2) {
                        val = null;
                    }
                }

                Mat3 matrix = (Mat3) (val instanceof Mat3 ? val : null);
                if (matrix != null) {
                    return matrix;
                }
                Mat3 matrix2 = (Mat3) (value instanceof Mat3 ? value : null);
                if (matrix2 != null) {
                    return matrix2;
                }
                return Matrices.identity();
            } else if (value instanceof Mat3) {
                return (Mat3) value;
            } else {
                return Matrices.identity();
            }
        }
    }

    @Override
    public void setNode(ExprNode node) {
        // Anything other than a ConstantExpr holding a Number is ignored, and the wrapped node is
        // left as it was.
        if (node instanceof ConstantExpr) {
            Object val = ((ConstantExpr) node).value;

            if (val instanceof Number) {
                nodeRef.get();

                Mat3 newMatrix = transform(currentMatrix(), ((Number) val).floatValue());
                nodeRef.setNode(new ConstantExpr(newMatrix));
            }
        }
    }

    @Override
    public ExprNode get() {
        return new ConstantExpr(Float.valueOf(measure(currentMatrix())));
    }

    @Override
    public void add2(Object s) {
        ma.k_2 observer = (ma.k_2) s;

        // Locking on this keeps the local list and the wrapped reference's registrations in step
        // between add2 and remove2.
        synchronized (this) {
            observers.add(observer);
            nodeRef.add2(observer);
        }
    }

    @Override
    public void remove2(Object s) {
        ma.k_2 observer = (ma.k_2) s;

        synchronized (this) {
            observers.remove(observer);
            nodeRef.remove2(observer);
        }
    }
}

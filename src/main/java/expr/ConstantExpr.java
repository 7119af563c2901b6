/*
 * Wraps a literal value as an expression node and prints it back in the expression language's
 * parenthesised syntax. The constructor keeps the raw value and a Value wrapper built from it by
 * StyleOptions.toValue. copy lets a transform replace the node, and otherwise yields a fresh
 * constant over the same value object. toString chooses a printed form by the value's runtime
 * type: vectors and matrices as nested vec and mat calls, booleans as #t and #f, lists element by
 * element, string literals quoted, and parameter maps through a registered printer.
 */
package expr;

import functions.Evaluator;
import linalg.FloatRect;
import linalg.Mat3;
import linalg.Mat4;
import linalg.Vec3;
import linalg.Vector2;
import app.ui2.StyleOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantExpr extends ExprNode {
    /**
     * copy does not reuse this field; the new ConstantExpr it builds recomputes the wrapper from
     * value.
     */
    public final Value wrapper;
    public final Object value;

    /**
     * value must be non-null, and the wrapper is derived from it, so both fields describe the same
     * constant.
     */
    public ConstantExpr(Object value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.wrapper = StyleOptions.toValue(value);
    }

    @Override // expr.ExprNode
    public ExprNode copy(kotlin.jvm.functions.Function1 evaluator) {
        Intrinsics.checkNotNullParameter(evaluator, "transform");
        // The transform may replace this node. A null result means keep it, and then a new
        // ConstantExpr holding the same value reference is returned rather than this instance.
        ExprNode apply = (ExprNode) evaluator.invoke(this);
        if (apply == null) {
            apply = new ConstantExpr(this.value);
        }
        return apply;
    }

    public String toString() {
        // sb and f2 are shared by the Mat3 and Mat4 branches. Each branch leaves its last
        // component in f2, and the common tail after the if-chain appends it.
        StringBuilder sb;
        float f2;
        // A Vector2 with x=1 and y=2 prints as "(vec2 1.0 2.0)", because appending a float always
        // adds a decimal part.
        if (this.value instanceof Vector2) {
            StringBuilder sb4 = new StringBuilder("(vec2 ");
            sb4.append(((Vector2) this.value).x);
            sb4.append(' ');
            sb4.append(((Vector2) this.value).y);
            sb4.append(')');
            return sb4.toString();
        } else if (this.value instanceof Vec3) {
            StringBuilder sb5 = new StringBuilder("(vec3 ");
            sb5.append(((Vec3) this.value).x);
            sb5.append(' ');
            sb5.append(((Vec3) this.value).y);
            sb5.append(' ');
            sb5.append(((Vec3) this.value).z);
            sb5.append(')');
            return sb5.toString();
        } else if (this.value instanceof FloatRect) {
            StringBuilder sb6 = new StringBuilder("(vec4 ");
            sb6.append(((FloatRect) this.value).x);
            sb6.append(' ');
            sb6.append(((FloatRect) this.value).y);
            sb6.append(' ');
            sb6.append(((FloatRect) this.value).z);
            sb6.append(' ');
            sb6.append(((FloatRect) this.value).w);
            sb6.append(')');
            return sb6.toString();
        } else {
            // Matrices print column by column. A matrix with unit columns gives "(mat3 (vec3 1.0
            // 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0))" once the shared tail adds the last
            // z and the closing parentheses.
            if (this.value instanceof Mat3) {
                sb = new StringBuilder("(mat3 (vec3 ");
                sb.append(((Mat3) this.value).column(0).x);
                sb.append(' ');
                sb.append(((Mat3) this.value).column(0).y);
                sb.append(' ');
                sb.append(((Mat3) this.value).column(0).z);
                sb.append(")");
                sb.append(" (vec3 ");
                sb.append(((Mat3) this.value).column(1).x);
                sb.append(' ');
                sb.append(((Mat3) this.value).column(1).y);
                sb.append(' ');
                sb.append(((Mat3) this.value).column(1).z);
                sb.append(")");
                sb.append(" (vec3 ");
                sb.append(((Mat3) this.value).column(2).x);
                sb.append(' ');
                sb.append(((Mat3) this.value).column(2).y);
                sb.append(' ');
                // The last component is held back in f2 so the tail can append it and close both
                // the column and the matrix.
                f2 = ((Mat3) this.value).column(2).z;
            } else if (this.value instanceof Mat4) {
                sb = new StringBuilder("(mat4 (vec4 ");
                sb.append(((Mat4) this.value).column(0).x);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(0).y);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(0).z);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(0).w);
                sb.append(")");
                sb.append(" (vec4 ");
                sb.append(((Mat4) this.value).column(1).x);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(1).y);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(1).z);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(1).w);
                sb.append(")");
                sb.append(" (vec4 ");
                sb.append(((Mat4) this.value).column(2).x);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(2).y);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(2).z);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(2).w);
                sb.append(")");
                sb.append(" (vec4 ");
                sb.append(((Mat4) this.value).column(3).x);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(3).y);
                sb.append(' ');
                sb.append(((Mat4) this.value).column(3).z);
                sb.append(' ');
                f2 = ((Mat4) this.value).column(3).w;
            } else {
                // Every non-vector, non-matrix value returns inside this block. Only a
                // ReadOnlyParamMap skips it and reaches the registry lookup below.
                if (!(this.value instanceof ReadOnlyParamMap)) {
                    if (this.value instanceof Color2) {
                        return ((Color2) this.value).formatRgba();
                    }
                    // Booleans use the language's #t and #f, not Java's true and false.
                    if (this.value instanceof Boolean) {
                        return ((Boolean) this.value).booleanValue() ? "#t" : "#f";
                    }
                    // Each element is wrapped in its own ConstantExpr, so nested vectors, lists
                    // and strings use the same syntax. An empty list prints as "(array)".
                    if (this.value instanceof java.util.List) {
                        // A list prints as a call of the language's list constructor, as the reader takes it.
                        StringBuilder list = new StringBuilder("(array");
                        for (Object item : (java.util.List) this.value) list.append(' ').append(new ConstantExpr(item));
                        return list.append(')').toString();
                    }
                    // Anything not matched above falls back to its own toString.
                    if (!(this.value instanceof StringLiteral)) {
                        return this.value.toString();
                    }
                    // String literals are printed between double quotes using the text returned by
                    // escape().
                    StringBuilder sb7 = new StringBuilder("\"");
                    sb7.append(((StringLiteral) this.value).escape());
                    sb7.append('\"');
                    return sb7.toString();
                }
                // The map's type selects a printer in FunctionRegistry.OPS. With no printer
                // registered, the map's own toString is used.
                Evaluator evaluator = (Evaluator) FunctionRegistry.OPS.get(((ReadOnlyParamMap) this.value).type);
                if (evaluator == null) {
                    return this.value.toString();
                }
                return String.valueOf(evaluator.apply(this.value));
            }
            // Shared tail for both matrix branches: it appends the held-back component, then
            // closes the last column and the matrix.
            sb.append(f2);
            sb.append(")");
            sb.append(")");
            return sb.toString();
        }
    }
}

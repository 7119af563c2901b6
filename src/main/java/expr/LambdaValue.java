/*
 * Function value built from an expression: parameters, the defining environment and the output
 * type go to FunctionDef, while the body and an Availability scope are stored here.
 */
package expr;

import app.shapes.ExprOperation;
import billing.Availability;
import java.util.List;

public final class LambdaValue extends FunctionDef {
    public final ExprNode body;
    /**
     * Stays mutable after construction and is stored without any check in the constructor.
     */
    public Availability scope;

    public LambdaValue(List list, ExprNode exprNode, Environment2 environment2, DataType dataType, Availability availability) {
        super(list, environment2, dataType);
        n6.b_2.B(list, "params");
        n6.b_2.B(exprNode, "body");
        n6.b_2.B(environment2, "defEnv");
        n6.b_2.B(dataType, "outputType");
        this.body = exprNode;
        this.scope = availability;
    }

    @Override // expr.FunctionDef
    public final String toString() {
        // The text starts with "(lambda (", then the parameters rendered by da.t_2.K1 with " " and
        // PARAM_DESCRIBE, then the body inside braces, then a closing ")".
        return "(lambda (" + da.t_2.K1(getParameters(), " ", null, null, ExprOperation.PARAM_DESCRIBE, 30) + " {" + this.body + "})";
    }
}

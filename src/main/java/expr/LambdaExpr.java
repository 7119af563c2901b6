/*
 * Represents a user-defined function as an expression node. It holds the parameter list, a body
 * node, a declared output type, an optional name and source info. The body is registered as the
 * node's only child. Copying rebuilds the parameters and body through a transform, and toString
 * prints a lambda s-expression.
 */
package expr;

import app.shapes.ExprOperation;
import java.util.ArrayList;
import java.util.List;
import billing.Availability;

/**
 * A user function expression
 **/
public final class LambdaExpr extends ExprNode {
    public final List parameters;
    public final ExprNode body;
    public final DataType outputType;
    public final String name;
    public Availability sourceInfo;

	public LambdaExpr(List parameters, ExprNode body, DataType outputType, String name, Availability sourceInfo) {
        super();
        this.parameters = parameters;
        this.body = body;
        this.outputType = outputType;
        this.name = name;
        this.sourceInfo = sourceInfo;
        // Registers the body as a child node, so that tree-level operations reach it.
        this.addChild(body);
    }

    public LambdaExpr(List parameters, ExprNode body, DataType outputType, String name, int mask) {
        // Bit 4 of the mask replaces the output type with AnyType.instance, and bit 8 drops the
        // name to null. Source info is always null on this path.
        this(parameters, body, (mask & 4) != 0 ? AnyType.instance : outputType, (mask & 8) != 0 ? null : name, null);
    }

    @Override
    public final ExprNode copy(kotlin.jvm.functions.Function1 transform) {
        // The transform gets the first say. A non-null result replaces this whole lambda as it is,
        // and only a null result leads to a rebuilt copy.
        ExprNode result = (ExprNode)transform.invoke(this);
        if (result == null) {
            List copiedParams = new ArrayList();

            for (Object param : this.parameters) {
                // Each parameter must be a FilterConfig. It is rebuilt through copyWith$default
                // with every override argument left null.
                copiedParams.add(FilterConfig.copyWith$default((FilterConfig)param, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 1073741823));
            }

            // Copies the body recursively with the same transform, so nested nodes can also be
            // replaced. copyFrom then carries this node's own state over to the copy.
            result = new LambdaExpr(copiedParams, this.body.copy(transform), this.outputType, this.name, this.sourceInfo);
            result.copyFrom(this);
        }

        return result;
    }

    @Override
    public final String toString() {
        // Output looks like (lambda ((name "f") (type #<double>) x y) body). The name and type
        // parts appear only when they are non-null, and the parameters are joined with spaces.
        StringBuilder builder = new StringBuilder("(lambda (");
        StringBuilder attributes = new StringBuilder();
        if (this.name != null) {
            attributes.append("(name " + new StringLiteral(this.name) + ") ");
        }

        if (this.outputType != null) {
            String typeTag = "#<" + this.outputType + ">";
            attributes.append("(type " + typeTag + ") ");
        }

        String attributeText = attributes.toString();
        return builder.append(attributeText).append(da.t_2.K1(this.parameters, " ", null, null, ExprOperation.PARAM_DESCRIBE_2, 30)).append(") ").append(this.body).append(')').toString();
    }
}

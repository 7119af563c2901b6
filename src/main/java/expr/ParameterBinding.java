/*
 * Three-argument callback that binds one parameter of a function call. Given the call, its
 * argument list and the parameter's FilterConfig, it resolves the argument key and evaluates the
 * argument through ExprEvaluator, using the stored environment and evaluator. It then returns both
 * results in an ObservedCall.
 */
package expr;

import app.effects2.NodeEvaluator;
import app.effects2.ParamEvaluator;
import java.util.List;
import ma.o_2;
import n6.b_2;
import app.ui2.j_2;

public final class ParameterBinding extends j_2 implements o_2 {
    public final Environment2 environment;
    public final ParamEvaluator evaluator;

    public ParameterBinding(Environment2 environment2, NodeEvaluator nodeEvaluator) {
        super(3);
        this.environment = environment2;
        this.evaluator = nodeEvaluator;
    }

    @Override
    public Object B(Object obj, Object obj2, Object obj3) {
        FunCall functionCall = (FunCall) obj;
        List list = (List) obj2;
        FilterConfig parameter = (FilterConfig) obj3;
        b_2.B(functionCall, "expr");
        b_2.B(list, "parameters");
        b_2.B(parameter, "param");
        String name = parameter.name;
        Object expressionByName = ExprEvaluator.resolveArgumentKey(functionCall, list, name);
        Object value = ExprEvaluator.getArgumentValue(functionCall, list, name, this.environment, this.evaluator);
        // If evaluating the argument yields null, the parameter's own value from getValue is used
        // instead.
        if (value == null) {
            value = parameter.getValue();
        }
        return new ObservedCall(functionCall, expressionByName, parameter, value);
    }
}

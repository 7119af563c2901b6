package animation;

import app.functions.Evaluator;
import app.ui2.AbstractLogMessage;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives a ray-marched shape its parameter list: the parameters every shape shares, followed by the
 * extra parameters of the shape's own sdf, in the order its GLSL takes them. Kind 10 is the only
 * one the shapes build.
 */
public final class ParamTransformer extends AbstractLogMessage implements Evaluator {
    public final int kind;
    public final List extraParams;

    public ParamTransformer(int i, List extraParams) {
        super(1);
        this.kind = i;
        this.extraParams = extraParams;
    }

    @Override // app.functions.Evaluator
    public final Object invoke(Object obj) {
        ArrayList params = new ArrayList((List) obj);
        params.addAll(this.extraParams);
        return params;
    }
}

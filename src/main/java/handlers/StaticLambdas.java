package handlers;

import java.util.List;

import expr.EffectParameters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared singleton lambdas: the content type of a lazy list's items (none), and the edit of
 * pixel-sort's parameter list that adds the "rezolution" parameter its downsampled source reads.
 */
public final class StaticLambdas implements Function1<Object, Object> {
    public static final StaticLambdas ITEM_KEY = new StaticLambdas(0);
    public static final StaticLambdas PARAMETER_EDIT = new StaticLambdas(1);

    public final int kind;

    private StaticLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind == 0) {
            return null;
        }
        // 100 pixels across by default, as every effect's resolution parameter
        ((List) obj).add(EffectParameters.resolutionParam.withDefault(100));
        return Unit.INSTANCE;
    }
}

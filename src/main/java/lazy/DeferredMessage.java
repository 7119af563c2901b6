package lazy;

import app.effects2.EffectFromNode;
import expr.ExprNode;
import expr.FilterConfig;

/**
 * A debug message, built only when p() is called: a parameter of a call inside a custom effect
 * that the effect exposes as a variable of the given name (EffectCallbacks, kind 11).
 */
public final class DeferredMessage extends na.j_2 implements ma.a_2 {
    public final FilterConfig param;
    public final ExprNode call;
    public final String exposedName;
    public final EffectFromNode owner;
    public final int kind;

    public DeferredMessage(FilterConfig param, ExprNode call, String exposedName, EffectFromNode owner, int kind) {
        super(0);
        this.param = param;
        this.call = call;
        this.exposedName = exposedName;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "exposing " + param.name + " of " + call + " as " + exposedName;
    }
}

/*
 * Effect named "null" whose variants return the node unchanged. A name counts as a match when
 * StringMatcher.containsChar finds no '/' in it.
 */
package app.effects2;

import app.regex.StringMatcher;
import expr.ExprNode;
import n6.b_2;

public final class NullEffectResolver extends Effect {
    public NullEffectResolver(EffectModel effectModel) {
        super(effectModel);
    }

    @Override // app.effects2.Effect
    public final String getEffectName() {
        return "null";
    }

    @Override // app.effects2.Effect
    public final boolean matchesName(ExprNode exprNode, String str) {
        // The node argument is not used; only the name string decides the match.
        return !StringMatcher.containsChar(str, '/');
    }

    @Override // app.effects2.Effect
    public final ExprNode applyVariant(ExprNode exprNode, String str) {
        b_2.B(exprNode, "node");
        b_2.B(str, "variant");
        return exprNode;
    }
}

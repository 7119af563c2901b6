/*
 * A modifier effect that offers a preview variant, answered by a fixed fallback expression that is
 * either given directly or parsed from text.
 */
package app.effects2;

import app.effect.GLImageProcedure;
import app.shapes.ExprOperation;
import expr.ExprNode;
import java.util.Map;

public abstract class PreviewModifierEffect extends ModifierEffect {
    public final ExprNode fallback;

    public PreviewModifierEffect(EffectModel effectModel, String str, GLImageProcedure gLImageProcedure, Map map, String str2) {
        // Parses str2 as the fallback and passes da.w_2.x as the name overrides.
        this(effectModel, str, gLImageProcedure, map, da.w_2.x, parser.ExpressionParser.parse(str2));
    }

    public PreviewModifierEffect(EffectModel effectModel, String str, GLImageProcedure gLImageProcedure, Map map, Map map2, ExprNode exprNode) {
        super(effectModel, str, gLImageProcedure, map, map2);
        this.fallback = exprNode;
    }

    @Override // app.effects2.ModifierEffect
    public final boolean isPreview() {
        return true;
    }

    @Override // app.effects2.ModifierEffect
    public final ExprNode previewNode(ExprNode node) {
        n6.b_2.B(node, "node");
        ExprNode exprNode = this.fallback;
        if (exprNode != null) {
            // Hands out a copy on each call rather than the stored fallback itself; a null
            // fallback makes applyVariant do the full wrapping.
            return exprNode.copy(ExprOperation.NULL_PARAM);
        }
        return null;
    }
}

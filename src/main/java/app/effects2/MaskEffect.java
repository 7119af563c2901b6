/*
 * Preview effect that blends through a mask, built on the masked-blend node. The main constructor
 * sets the default parameters: the mask expression, blend mode 0, an identity mask transform,
 * intensity 1.0 and procedural false. It attaches blending names to intensity and builds a preview
 * that maps the mask through a two-colour gradient. source1 and source2 count as source
 * parameters, and source1 is fed from the cached "source" node.
 */
package app.effects2;

import app.shader.nodes.MaskedBlendNode;
import expr.BlendingNames;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import linalg.Matrices;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MaskEffect extends PreviewModifierEffect {
    // Bits of i mark which arguments take their defaults.
    public MaskEffect(EffectModel effectModel, String str, int i) {
        // Bit 2 makes the mask a procedural point-gradient call and otherwise passes null; bit 4
        // replaces the name with "mask". For example, i = 6 takes both defaults and ignores str.
        this(effectModel, (i & 2) != 0 ? new FunCall("point-gradient", null, MapsKt.linkedMapOf(new Pair("procedural", new ConstantExpr(Boolean.TRUE))), 2) : null, (i & 4) != 0 ? "mask" : str);
    }

    public MaskEffect(EffectModel effectModel, ExprNode exprNode, String str) {
        // The same mask expression is used both as the "mask" parameter and as the source of the
        // gradient-map preview, whose gradient runs from GRADIENT_START_COLOR to DEFAULT_COLOR.
        super(effectModel, str, MaskedBlendNode.INSTANCE, MapsKt.mapOf(new Pair("mask", exprNode), new Pair("blendMode", 0), new Pair("maskTransform", Matrices.identity()), new Pair("intensity", 1.0d), new Pair("procedural", Boolean.FALSE)), MapsKt.mapOf(new Pair("intensity", new BlendingNames())), new FunCall("gradient-map", null, MapsKt.linkedMapOf(new Pair("source", exprNode), new Pair("gradient", new FunCall("gradient", null, MapsKt.linkedMapOf(new Pair("color1", new ConstantExpr(IconResources.GRADIENT_START_COLOR)), new Pair("color2", new ConstantExpr(IconResources.DEFAULT_COLOR))), 2))), 2));
        Intrinsics.checkNotNullParameter(exprNode, "maskExpr");
        Intrinsics.checkNotNullParameter(str, "name");
    }

    @Override
    public final ExprNode argumentFor(FunCall funCall, FilterConfig filterConfig, ArrayList list) {
        Intrinsics.checkNotNullParameter(funCall, "funCall");
        // source1 is always wired to the cached source node; source2 and every other parameter go
        // through the superclass rule.
        if (Intrinsics.areEqual(filterConfig.name, "source1")) {
            return new expr.CachedNode("source");
        }
        return super.argumentFor(funCall, filterConfig, list);
    }

    @Override
    public final boolean isSourceParameter(FilterConfig filterConfig) {
        Intrinsics.checkNotNullParameter(filterConfig, "param");
        String str = filterConfig.name;
        return Intrinsics.areEqual(str, "source1") || Intrinsics.areEqual(str, "source2");
    }
}

/*
 * Composes one row of a parameter list for a given index. It looks up the ParamOfExprWithDepth at
 * that index, checks whether its expression and parameter pair is in the selection set, and finds
 * the argument text to show. The row holds three surfaces in one color: a selection cell given the
 * view model and set, a cell that indents the parameter by its depth, and a cell that shows the
 * argument text with the padding.
 */
package app.effect4;

import androidx.compose.ui.platform.j2_2;
import app.actions.EffectCellContent;
import app.effects2.DefaultShape;
import app.effects2.EditorViewModel;
import app.effects2.ExprParam;
import parser.ExpressionParser;
import app.ui.OptionsScope;
import c0.k2_2;
import compose.runtime.internal.s2_2;
import expr.ConstantExpr;
import expr.Environment2;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.FunCall;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import animation.AnimationHelpers;

public final class FormatItemList extends Lambda implements Function4 {
    public final List items;
    /**
     * Holds ExprParam values. A new ExprParam is built for each row to test membership, so the
     * check relies on ExprParam equality.
     */
    public final Set selected;
    public final Environment2 environment;
    public final EditorViewModel editorViewModel;
    public final float padding;

    public FormatItemList(List list, Set set, Environment2 environment2, EditorViewModel editorViewModel, float f) {
        super(4);
        this.items = list;
        this.selected = set;
        this.environment = environment2;
        this.editorViewModel = editorViewModel;
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        r.g_2 itemScope = (r.g_2) obj;
        int intValue = ((Number) obj2).intValue();
        e0.i_2 composer = (e0.i_2) obj3;
        int changed = ((Number) obj4).intValue();
        n6.b_2.B(itemScope, "$this$items");
        int changedFlags;
        // The scope bits (mask 14) are filled from e(itemScope) as 4 or 2 only when the caller
        // left them at 0. The index bits (mask 112) are filled from c(intValue) as 32 or 16 in the
        // same way.
        if ((changed & 14) == 0) {
            changedFlags = (((e0.x_2) composer).e(itemScope) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 112) == 0) {
            changedFlags |= ((e0.x_2) composer).c(intValue) ? 32 : 16;
        }
        // The row is built unless the combined bits under 731 equal 146 and y() holds. In that
        // case S() is called and Unit is returned without reading the list.
        if ((changedFlags & 731) == 146 && ((e0.x_2) composer).y()) {
            ((e0.x_2) composer).S();
            return Unit.INSTANCE;
        }
        ParamOfExprWithDepth paramOfExprWithDepth = (ParamOfExprWithDepth) this.items.get(intValue);
        ExprParam exprParam = new ExprParam(paramOfExprWithDepth.expr, paramOfExprWithDepth.param);
        Set set = this.selected;
        boolean contains = set.contains(exprParam);
        // The indent grows by 24 per depth level, so depth 2 gives 48.
        float f = paramOfExprWithDepth.depth * 24;
        ExprNode exprNode = paramOfExprWithDepth.expr;
        FunCall funCall = exprNode instanceof FunCall ? (FunCall) exprNode : null;
        String str = "";
        // The argument is looked up by parameter name only when the expression is a FunCall;
        // otherwise it stays null.
        ExprNode findArgumentExpr = funCall != null ? ExprEvaluator.findArgumentExpr(this.environment, funCall, paramOfExprWithDepth.param.name) : null;
        // Selected rows show no argument text. Unselected rows show a constant's toString or a
        // FunCall's DefaultShape description; any other argument, or none, leaves the text empty.
        if (!contains) {
            if (findArgumentExpr instanceof ConstantExpr) {
                str = findArgumentExpr.toString();
            } else if (findArgumentExpr instanceof FunCall) {
                str = DefaultShape.describe(findArgumentExpr);
            }
        }
        p0.l_2 withIntrinsicSize = h6.a_2.A0(p0.i_2.x);
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.X(693286680);
        h1.f0_2 rowMeasurePolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, composer);
        composer2.X(-1323940314);
        b2.b_2 density = (b2.b_2) composer2.k(androidx.compose.ui.platform.g1_2.e);
        b2.j_2 layoutDirection = (b2.j_2) composer2.k(androidx.compose.ui.platform.g1_2.k);
        j2_2 viewConfiguration = (j2_2) composer2.k(androidx.compose.ui.platform.g1_2.p);
        j1.h_2.o.getClass();
        k2_2 composeNodeFactory = j1.g_2.b;
        l0.b_2 materializerOf = androidx.compose.ui.layout.a_2.k(withIntrinsicSize);
        if (!(composer2.a instanceof e0.c_2)) {
            g5.g_2.s0();
            throw null;
        }
        composer2.a0();
        if (composer2.L) {
            composer2.l(composeNodeFactory);
        } else {
            composer2.m0();
        }
        composer2.x = false;
        g5.g_2.Z0(composer, rowMeasurePolicy, j1.g_2.e);
        g5.g_2.Z0(composer, density, j1.g_2.d);
        g5.g_2.Z0(composer, layoutDirection, j1.g_2.f);
        AnimationHelpers.applyEffect(0, materializerOf, AnimationHelpers.createLayoutGuard(composer, viewConfiguration, j1.g_2.g, composer2, composer), composer, composer2, 2058660585);
        s2_2 colorSchemeLocal = c0.n_2.a_3;
        // One color is computed from two color scheme values and shared by all three cells.
        long compositeOver = androidx.compose.ui.graphics.a_2.l(u0.r_2.b(((c0.m_2) composer2.k(colorSchemeLocal)).s(), 0.1f, 0.0f, 0.0f, 0.0f, 14), ((c0.m_2) composer2.k(colorSchemeLocal)).u());
        // Fixed sizes 40, 190 and 170 go to the three cells in order, and 432 is the same flag
        // word for each.
        ExpressionParser.showSurface(compositeOver, 40, na.i_2.F(composer, 401027762, new OptionsScope(contains, this.editorViewModel, set, paramOfExprWithDepth, 1)), composer, 432);
        ExpressionParser.showSurface(compositeOver, 190, na.i_2.F(composer, 211205019, new EffectCellContent(f, paramOfExprWithDepth, 1)), composer, 432);
        ExpressionParser.showSurface(compositeOver, 170, na.i_2.F(composer, 112518330, new EffectCellContent(this.padding, str, 2)), composer, 432);
        composer2.r(false);
        composer2.r(true);
        composer2.r(false);
        composer2.r(false);
        return Unit.INSTANCE;
    }
}

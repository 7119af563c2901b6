/*
 * Wraps one S-expression as an Effect. The constructor parses the text, compiles it in the
 * session's lispEnv, and keeps the result as a FunCall. getEffectName reports the called lambda's
 * name when it has one, and otherwise the function's text. applyVariant instantiates the stored
 * call, collects its NodeRef slots through MatchCollector, and plugs the given node into them.
 */
package app.effects2;

import app.dispatch2.EffectCallbacks;
import app.shapes.ExprOperation;
import billing.Availability;
import expr.ExprNode;
import expr.FunCall;
import expr.LambdaExpr;
import expr.MatchCollector;
import expr.NodeRef;
import expr.SExprParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents an arbitrary S-expression as an effect.
 */
public final class ExpressionModel extends Effect {
	public final String cachedText;
	public final FunCall node;

	public ExpressionModel(EditSession session, String strExpr, boolean lock, int i) {
		super(session);
		n6.b_2.B(session, "model");
		n6.b_2.B(strExpr, "strExpr");
		// Bit 8 of i forces locked to false whatever lock says. For example, i = 8 or i = 9 gives
		// false, while i = 0 keeps the value of lock.
		boolean locked = (i & 8) != 0 ? false : lock;
		cachedText = null;

		SExprParser parser = new SExprParser(strExpr);
		Object parsed = parser.parseExpr();
		// The cast requires the compiled top-level form to be a function call; any other form
		// throws ClassCastException here.
		node = (FunCall) new expr.ExpressionCompiler(session.lispEnv).compile(parsed, false);

		// sourceInfo is set to Availability.Any only when the called function is a LambdaExpr; any
		// other function node is left as compiled.
		if (locked) {
			ExprNode func = node.function;
			LambdaExpr lambda = (func instanceof LambdaExpr) ? (LambdaExpr) func : null;
			if (lambda != null) {
				lambda.sourceInfo = Availability.Any;
			}
		}
	}

	@Override
	public final String getEffectName() {
		if (cachedText == null) {
			ExprNode func = node.function;
			LambdaExpr lambda = (func instanceof LambdaExpr) ? (LambdaExpr) func : null;
			if (lambda != null) {
				String name = lambda.name;
				if (name != null) {
					return name;
				}
			}
			return func.toString();
		}
		return cachedText;
	}

	@Override
	public final ExprNode applyVariant(ExprNode node, String variant) {
		n6.b_2.B(node, "node");
		n6.b_2.B(variant, "variant");
		ExprNode instantiated = ExprNode.withDefault(this.node);
		EffectCallbacks callback = new EffectCallbacks(27, this);
		n6.b_2.B(instantiated, "parent");
		// refs.x starts as an empty list that MatchCollector fills during the traversal, and it is
		// only read after traverseNode returns.
		na.v_2 refs = new na.v_2();
		refs.x = new ArrayList<>();
		app.ui2.ComposeHelpersKt.traverseNode(instantiated, (kotlin.jvm.functions.Function1) new MatchCollector(callback, refs, 1));
		Iterator iterator = ((List) refs.x).iterator();
		int i = 0;
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			int next = i + 1;
			if (i < 0) {
				h6.a_2.e1();
				throw null;
			}
			NodeRef bit = (NodeRef) obj;
			// Null entries are skipped but still advance i. If the first collected entry is null,
			// no slot receives node itself.
			if (bit != null) {
				// the first reference takes the node itself, the others get copies
				bit.setNode(i == 0 ? node : node.copy(ExprOperation.NULL_PARAM));
			}
			i = next;
		}
		return instantiated;
	}
}

/*
 * A single-argument function whose behaviour is chosen by kind: each shared constant fixes one
 * kind, and G dispatches on it, delegating node rewrites to mapNode, tier ranking to rank and
 * constant false answers to falseOf. The node kinds turn a channel index into an HSL or RGB
 * channel call, or pack a channel selection back into one index. The remaining kinds extract
 * names, format text, parse values or clear a node's dependencies. Kinds without a specific branch
 * return kotlin.Unit, as do several explicit ones, and an instance holds only its kind, so the
 * constants can be shared.
 */
package expr;

import android.net.Uri;
import app.effect.SourceParam;
import app.effect.shader.ChannelMultiplierSpec;
import app.effect.shader.ChannelSwapParams2;
import app.effect.shader.HslChannelSet;
import app.effect.shader.RgbChannelSet;
import app.effects2.Effect;
import java.util.Map;
import billing.Availability;
import parser.ExpressionParser;

public final class ExprLambda extends na.j_2 implements ma.k_2 {

    /**
     * Kinds 0 to 5 each map any node, whatever it holds, to a new ConstantExpr of
     * UnspecifiedValue, so these six constants behave alike.
     */
    public static final ExprLambda TO_NIL = new ExprLambda(0);
    public static final ExprLambda TO_NIL_2 = new ExprLambda(1);
    public static final ExprLambda TO_NIL_3 = new ExprLambda(2);
    public static final ExprLambda TO_NIL_4 = new ExprLambda(3);
    public static final ExprLambda TO_NIL_5 = new ExprLambda(4);
    public static final ExprLambda TO_NIL_6 = new ExprLambda(5);
    /**
     * Kind 6 turns a numeric constant into an HSL channel call, kind 7 packs channel selections
     * into one index, and kind 8 turns a numeric constant into an RGB channel call.
     */
    public static final ExprLambda HSL_CHANNEL_CALL = new ExprLambda(6);
    public static final ExprLambda CHANNEL_INDEX = new ExprLambda(7);
    public static final ExprLambda RGB_CHANNEL_CALL = new ExprLambda(8);
    /**
     * Kind 9 requires a kotlin.Pair whose first element is a String.
     */
    public static final ExprLambda PAIR_LABEL = new ExprLambda(9);
    public static final ExprLambda SOURCE_PARAM_NAME = new ExprLambda(10);
    /**
     * Kind 11 yields an IntConstant or null; kind 12 returns formatted colour text rather than a
     * node.
     */
    public static final ExprLambda PARSE_INT_CONSTANT = new ExprLambda(11);
    public static final ExprLambda INT_TO_EXPR = new ExprLambda(12);
    /**
     * Kinds 13 and 15 answer false for any input; kinds 14, 16 and 28 do the same through falseOf,
     * but only after casting the input to ExprNode, so other inputs throw ClassCastException.
     */
    public static final ExprLambda PARAM_FALSE = new ExprLambda(13);
    public static final ExprLambda NODE_FALSE = new ExprLambda(14);
    public static final ExprLambda PARAM_FALSE_2 = new ExprLambda(15);
    public static final ExprLambda NODE_FALSE_2 = new ExprLambda(16);
    public static final ExprLambda EFFECT_NAME = new ExprLambda(17);
    public static final ExprLambda PARSE_URI = new ExprLambda(18);
    public static final ExprLambda PARAM_NAME = new ExprLambda(19);
    public static final ExprLambda PARAM_NAME_2 = new ExprLambda(20);
    /**
     * Kind 21 ranks Pro, Plus and other tiers as 2, 1 and 0; kind 22 gives Pro 2 and everything
     * else 0.
     */
    public static final ExprLambda TIER_RANK = new ExprLambda(21);
    public static final ExprLambda PRO_RANK = new ExprLambda(22);
    /**
     * Kind 23 clears one node's dependencies; kind 24 installs the kind-23 constant as a
     * traverser's visitor.
     */
    public static final ExprLambda CLEAR_DEPENDENCIES = new ExprLambda(23);
    public static final ExprLambda CLEAR_DEPENDENCIES_VISITOR = new ExprLambda(24);
    /**
     * Kinds 25 to 27 and 29 do nothing and return Unit; kind 29 reaches Unit through the default
     * branch.
     */
    public static final ExprLambda IGNORE_LICENSE = new ExprLambda(25);
    public static final ExprLambda IGNORE_SET = new ExprLambda(26);
    public static final ExprLambda IGNORE_LICENSE_2 = new ExprLambda(27);
    public static final ExprLambda NODE_FALSE_3 = new ExprLambda(28);
    public static final ExprLambda IGNORE_CONTEXT = new ExprLambda(29);
    /**
     * Fixed at construction and read by G, mapNode and rank to pick a branch; in G any value
     * outside 0 to 28 returns Unit.
     */
    public final int kind;

    public ExprLambda(final int n) {
        super(1);
        this.kind = n;
    }

    @Override
    public final Object G(final Object transform) {
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;
        final int kind = this.kind;
        IntConstant intConstant = null;
        switch (kind) {
            // Kinds 0 to 8 all rewrite a node through mapNode; for kinds 6 to 8 the result may be
            // null.
            case 0:
                return this.mapNode((ExprNode)transform);
            case 1:
                return this.mapNode((ExprNode)transform);
            case 2:
                return this.mapNode((ExprNode)transform);
            case 3:
                return this.mapNode((ExprNode)transform);
            case 4:
                return this.mapNode((ExprNode)transform);
            case 5:
                return this.mapNode((ExprNode)transform);
            case 6:
                return this.mapNode((ExprNode)transform);
            case 7:
                return this.mapNode((ExprNode)transform);
            case 8:
                return this.mapNode((ExprNode)transform);
            // Seeds the builder with ':' plus the first element plus ' <', then hands it, with the
            // second element and '>', to g_2.k, whose result is returned.
            case 9: {
                final kotlin.Pair pair = (kotlin.Pair)transform;
                return androidx.activity.g_2.k(new StringBuilder(":").append((String)pair.getFirst()).append(" <"), pair.getSecond(), '>');
            }
            case 10: {
                return ((SourceParam) transform).name;
            }
            case 11: {
                try {
                    // Parses the text as an S-expression; only a ConsCell whose h6.a_2.Y value is
                    // an Integer yields an IntConstant, and any parse exception is swallowed,
                    // which leaves null.
                    final Object expr = new SExprParser((String)transform).parseExpr();
                    if (expr instanceof ConsCell) {
                        final Object first = h6.a_2.Y((ConsCell) expr);
                        if (first instanceof Integer) {
                            intConstant = new IntConstant(((Number) first).intValue());
                        }
                    }
                }
                catch (Exception ex) {}
                return intConstant;
            }
            case 12:
                // The number is truncated to an int before Color2 reads it as ARGB and formats it
                // as RGBA text.
                return Color2.fromArgb(((Number)transform).intValue()).formatRgba();
            case 13:
                return Boolean.FALSE;
            case 14:
                return this.falseOf((ExprNode)transform);
            case 15:
                return Boolean.FALSE;
            case 16:
                return this.falseOf((ExprNode)transform);
            case 17:
                return ((Effect) transform).getEffectName();
            case 18:
                return ExpressionParser.parseUri((Uri)transform);
            case 19:
                return ((FilterConfig) transform).name;
            case 20:
                return ((FilterConfig) transform).name;
            case 21:
                return this.rank((Effect)transform);
            case 22:
                return this.rank((Effect)transform);
            case 23: {
                final ExprNode exprNode = (ExprNode)transform;
                // Only the given node's field is reset; no child nodes are visited here.
                exprNode.dependencies = null;
                return instance;
            }
            case 24: {
                final ExprTraverser exprTraverser = (ExprTraverser)transform;
                // Sets the shared kind-23 instance as the visitor and returns without traversing
                // anything.
                exprTraverser.visitor = ExprLambda.CLEAR_DEPENDENCIES;
                return instance;
            }
            case 25:
                return instance;
            case 26:
                return instance;
            case 27:
                return instance;
            case 28:
                return this.falseOf((ExprNode)transform);
            default:
                return instance;
        }
    }

    /**
     * Shared by kinds 14, 16 and 28; the node is ignored.
     */
    public final Boolean falseOf(final ExprNode exprNode) {
        return Boolean.FALSE;
    }

    /**
     * Only kinds 21 and 22 call this. Tiers are compared by reference, so a null tier ranks 0 in
     * both branches; for example, a Plus effect ranks 1 under kind 21 but 0 under kind 22.
     */
    public final Integer rank(final Effect effect) {
        final Availability pro = Availability.Pro;
        final int kind = this.kind;
        Integer n = 0;
        switch (kind) {
            default: {
                Integer value = n;
                if (effect.tier == pro) {
                    value = 2;
                }
                return value;
            }
            case 21: {
                Integer value2;
                if (effect.tier == pro) {
                    value2 = 2;
                }
                else {
                    value2 = n;
                    if (effect.tier == Availability.Plus) {
                        value2 = 1;
                    }
                }
                return value2;
            }
        }
    }

    /**
     * Returns a new node or null; kinds 6 and 8 follow one pattern that differs only in the
     * registry key and in the decoder applied to the index.
     */
    public final ExprNode mapNode(final ExprNode node) {
        final UnspecifiedValue nil = UnspecifiedValue.INSTANCE;
        final int kind = this.kind;
        Integer luminance = null;
        ConstantExpr packed = null;
        FunCall funCall = null;
        switch (kind) {
            case 0:
                return new ConstantExpr(nil);
            case 1:
                return new ConstantExpr(nil);
            case 2:
                return new ConstantExpr(nil);
            case 3:
                return new ConstantExpr(nil);
            case 4:
                return new ConstantExpr(nil);
            case 5:
                return new ConstantExpr(nil);
            case 6: {
                ConstantExpr constantExpr;
                // Only a ConstantExpr holding a Number goes on; any other node, or a missing
                // registry entry, leaves the result null.
                if (node instanceof ConstantExpr) {
                    constantExpr = (ConstantExpr)node;
                }
                else {
                    constantExpr = null;
                }
                Object value3;
                if (constantExpr != null) {
                    value3 = constantExpr.value;
                }
                else {
                    value3 = null;
                }
                Number number;
                if (value3 instanceof Number) {
                    number = (Number)value3;
                }
                else {
                    number = null;
                }
                if (number != null) {
                    // intValue truncates, so 3.9 selects index 3; the evaluator registered under
                    // HslChannelSet receives the mapping built by
                    // ChannelSwapParams2.indexToMapping, and its result must be a FunCall or the
                    // cast fails.
                    final int intValue6 = number.intValue();
                    final eval.Evaluator factory = (eval.Evaluator) FunctionRegistry.OPS.get(HslChannelSet.INSTANCE);
                    if (factory != null) {
                        funCall = (FunCall) factory.get(ChannelSwapParams2.indexToMapping(intValue6));
                    }
                }
                return funCall;
            }
            case 7: {
                ma.k_2 channels;
                // The channel reader comes either from a constant Map through MapEvaluator, or
                // through NodeListener from a FunCall whose function is a CachedNode whose name
                // passes the n6.b_2.u check against "six-color-channels"; any other node gives
                // null.
                if (node instanceof ConstantExpr) {
                    final Object value2 = ((ConstantExpr)node).value;
                    Map map;
                    if (value2 instanceof Map) {
                        map = (Map) value2;
                    }
                    else {
                        map = null;
                    }
                    if (map == null) {
                        channels = null;
                    }
                    else {
                        channels = new MapEvaluator(map, 1);
                    }
                }
                else if (node instanceof FunCall) {
                    final ExprNode function = ((FunCall)node).function;
                    CachedNode cachedNode;
                    if (function instanceof CachedNode) {
                        cachedNode = (CachedNode)function;
                    }
                    else {
                        cachedNode = null;
                    }
                    if (n6.b_2.u(cachedNode != null ? cachedNode.name : null, "six-color-channels")) {
                        channels = new NodeListener(node, 4);
                    }
                    else {
                        channels = null;
                    }
                }
                else {
                    channels = null;
                }
                if (channels != null) {
                    // Each channel selection is one base-9 digit of the packed index.
                    final Object invoke = channels.G("red");
                    Integer red;
                    if (invoke instanceof Integer) {
                        red = (Integer)invoke;
                    }
                    else {
                        red = null;
                    }
                    int n = 0;
                    // A missing or non-Integer reading counts as 0 for that channel.
                    final int n1 = (red != null ? red.intValue() : 0) * 1 + 0;
                    final Object invoke2 = channels.G("green");
                    Integer green;
                    if (invoke2 instanceof Integer) {
                        green = (Integer)invoke2;
                    }
                    else {
                        green = null;
                    }
                    final int n2 = (green != null ? green.intValue() : 0) * 9 + n1;
                    final Object invoke3 = channels.G("blue");
                    Integer blue;
                    if (invoke3 instanceof Integer) {
                        blue = (Integer)invoke3;
                    }
                    else {
                        blue = null;
                    }
                    final int n3 = (blue != null ? blue.intValue() : 0) * 81 + n2;
                    final Object invoke4 = channels.G("hue");
                    Integer hue;
                    if (invoke4 instanceof Integer) {
                        hue = (Integer)invoke4;
                    }
                    else {
                        hue = null;
                    }
                    final int n4 = (hue != null ? hue.intValue() : 0) * 729 + n3;
                    final Object invoke5 = channels.G("saturation");
                    Integer saturation;
                    if (invoke5 instanceof Integer) {
                        saturation = (Integer)invoke5;
                    }
                    else {
                        saturation = null;
                    }
                    final int n5 = (saturation != null ? saturation.intValue() : 0) * 6561 + n4;
                    final Object invoke6 = channels.G("luminance");
                    if (invoke6 instanceof Integer) {
                        luminance = (Integer)invoke6;
                    }
                    // Example: red 2, green 1, luminance 1 and the rest 0 give 2 + 1*9 + 1*59049 =
                    // 59060.
                    final Integer index = (luminance != null ? luminance.intValue() : n) * 59049 + n5;
                    packed = new ConstantExpr(index);
                }
                return packed;
            }
            default: {
                // Kind 8, and any other kind that reaches this branch, takes the same steps as
                // kind 6, but keyed by RgbChannelSet and decoded with
                // ChannelMultiplierSpec.decodeChannels.
                ConstantExpr constantExpr;
                if (node instanceof ConstantExpr) {
                    constantExpr = (ConstantExpr)node;
                }
                else {
                    constantExpr = null;
                }
                Object value3;
                if (constantExpr != null) {
                    value3 = constantExpr.value;
                }
                else {
                    value3 = null;
                }
                Number number;
                if (value3 instanceof Number) {
                    number = (Number)value3;
                }
                else {
                    number = null;
                }
                if (number != null) {
                    final int intValue6 = number.intValue();
                    final eval.Evaluator factory = (eval.Evaluator) FunctionRegistry.OPS.get(RgbChannelSet.INSTANCE);
                    if (factory != null) {
                        funCall = (FunCall) factory.get(ChannelMultiplierSpec.decodeChannels(intValue6));
                    }
                }
                return funCall;
            }
        }
    }
}

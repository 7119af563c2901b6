/*
 * Zero-argument provider that reads the current value behind a parameter reference and turns it
 * into what a picker shows, in a form chosen by kind. Kinds 0, 2, 4 and 6 and the default case
 * read the expression directly, falling back to the parameter's own value, the unspecified marker,
 * zero, a checkerboard call or the zero vector. Kinds 1, 3 and 5 return the text built by
 * getLabel. Colour reading accepts a constant colour, an rgba call, or a "mapped" call that wraps
 * either, and throws on any other shape.
 */
package app.effects2;

import expr.CachedNode;
import expr.Color2;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.FunCall;
import expr.NumericValue;
import expr.StringLiteral;
import expr.UnspecifiedValue;
import app.ui2.ComposeHelpersKt;
import app.vectors.Vectors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerValueProvider extends Lambda<Object> implements functions.ActionCallback {
    public final int kind;
    public final NumericValue exprRef;

    public PickerValueProvider(NumericValue numericValue, int i) {
        super(0);
        this.kind = i;
        this.exprRef = numericValue;
    }

    /**
     * Kinds 1 and 3 embed the current node in a description. Every other kind returns the
     * string-literal text held by the node, or else by the parameter's value, or empty text when
     * neither holds one.
     */
    public final String getLabel() {
        int i = this.kind;
        NumericValue numericValue = this.exprRef;
        switch (i) {
            case 1:
                return "OptionalNumberPickerModel set to " + numericValue.get() + "}";
            case 3:
                return "NumberPickerModel set to " + numericValue.get() + "}";
            default:
                ExprNode exprNode = numericValue.get();
                Object obj = null;
                ConstantExpr constantExpr = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
                // A node that is null, is not a constant, or holds something other than a
                // StringLiteral leaves str null, which moves the lookup to the parameter's value.
                Object obj2 = constantExpr != null ? constantExpr.value : null;
                StringLiteral stringLiteral = obj2 instanceof StringLiteral ? (StringLiteral) obj2 : null;
                String str = stringLiteral != null ? stringLiteral.text : null;
                if (str == null) {
                    Object value = numericValue.param.getValue();
                    StringLiteral stringLiteral2 = value instanceof StringLiteral ? (StringLiteral) value : null;
                    if (stringLiteral2 != null) {
                        obj = stringLiteral2.text;
                    }
                } else {
                    obj = str;
                }
                if (obj == null) {
                    return "";
                }
                return (String) obj;
        }
    }

    @Override
    public final Object invoke() {
        // The checked exception thrown below is passed on unchecked, as invoke() declares none.
        try {
            ExprNode exprNode;
            ExprNode exprNode2;
            Color2 color2;
            switch (this.kind) {
                case 0:
                    exprNode = this.exprRef.get();
                    ConstantExpr constantExpr = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
                    Object obj = constantExpr != null ? constantExpr.value : null;
                    // A null node, a non-constant node, or a constant that holds null all fall
                    // through to the parameter's value.
                    if (obj == null) {
                        Object value = this.exprRef.param.getValue();
                        if (value == null) {
                            // Returned instead of null when the parameter has no value either.
                            return UnspecifiedValue.instance;
                        }
                        return value;
                    }
                    return obj;
                case 1:
                    return getLabel();
                case 2:
                    Double asDouble = this.exprRef.asDouble();
                    // Kind 2 reports an unset number with UnspecifiedValue, while kind 4 below
                    // reports it as 0.0.
                    if (asDouble == null) {
                        return UnspecifiedValue.instance;
                    }
                    return asDouble;
                case 3:
                    return getLabel();
                case 4:
                    Double asDouble2 = this.exprRef.asDouble();
                    if (asDouble2 != null) {
                        return asDouble2;
                    }
                    return Double.valueOf(0.0d);
                case 5:
                    return getLabel();
                case 6:
                    exprNode = this.exprRef.get();
                    // With no node, a call to the cached "checkerboard" function is returned, so
                    // this kind always yields an expression.
                    if (exprNode == null) {
                        CachedNode cachedNode = new CachedNode("checkerboard");
                        exprNode = new FunCall(cachedNode, null, null, 6);
                    }
                    return exprNode;
                default:
                    exprNode2 = this.exprRef.get();
                    if (exprNode2 == null) {
                        color2 = null;
                    } else {
                        ConstantExpr constantExpr2 = exprNode2 instanceof ConstantExpr ? (ConstantExpr) exprNode2 : null;
                        Object obj2 = constantExpr2 != null ? constantExpr2.value : null;
                        // The simplest case: a constant that already holds a Color2 is used as it
                        // is.
                        if (obj2 instanceof Color2) {
                            color2 = (Color2) obj2;
                        } else {
                            FunCall funCall = exprNode2 instanceof FunCall ? (FunCall) exprNode2 : null;
                            ExprNode exprNode3 = funCall != null ? funCall.function : null;
                            CachedNode cachedNode2 = exprNode3 instanceof CachedNode ? (CachedNode) exprNode3 : null;
                            if (cachedNode2 != null) {
                                // A call on any named function other than "mapped" is parsed as
                                // rgba from the call itself.
                                if (!Intrinsics.areEqual(cachedNode2.name, "mapped")) {
                                    color2 = ComposeHelpersKt.parseRgba(exprNode2, funCall);
                                } else {
                                    // A "mapped" call keeps its colour in the "value" argument,
                                    // either as an rgba call or as a constant Color2; anything
                                    // else there throws.
                                    ExprNode namedArgument = funCall.getNamedArgument("value");
                                    FunCall funCall2 = namedArgument instanceof FunCall ? (FunCall) namedArgument : null;
                                    if (funCall2 != null) {
                                        color2 = ComposeHelpersKt.parseRgba(exprNode2, funCall2);
                                    } else {
                                        ConstantExpr constantExpr3 = namedArgument instanceof ConstantExpr ? (ConstantExpr) namedArgument : null;
                                        Object obj3 = constantExpr3 != null ? constantExpr3.value : null;
                                        if (!(obj3 instanceof Color2)) {
                                            throw new Exception("Was expecting a rgba (possibly mapped) at " + exprNode2 + ".");
                                        }
                                        color2 = (Color2) obj3;
                                    }
                                }
                            } else {
                                // A constant that is not a colour, such as ConstantExpr(1.0), or a
                                // call whose function is not a named node, ends here.
                                throw new Exception("Was expecting a rgba (possibly mapped) at " + exprNode2 + ".");
                            }
                        }
                    }
                    Color2 color22 = null;
                    // Only a missing node reaches this fallback, which uses the parameter's value
                    // when that value is a Color2.
                    if (color2 == null) {
                        Object value2 = this.exprRef.param.getValue();
                        if (value2 instanceof Color2) {
                            color22 = (Color2) value2;
                        }
                    } else {
                        color22 = color2;
                    }
                    if (color22 != null) {
                        // The colour is returned as a 3-vector. When there is no colour anywhere,
                        // the zero vector is returned instead.
                        return color22.toVector3();
                    }
                    return Vectors.ZERO;
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown without any wrapper, so callers see the same
            // Exception that was thrown above.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the throwable propagates as it is; this method
        // never returns normally.
        throw (T) thrown;
    }
}

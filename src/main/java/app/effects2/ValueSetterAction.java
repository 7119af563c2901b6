/*
 * One-argument setter that writes a new constant node into a parameter reference. Kind 0 stores
 * any value, turning null into the unspecified marker. Every other kind expects a non-null String
 * and stores it as a string literal. Each kind returns Unit.
 */
package app.effects2;

import expr.ConstantExpr;
import expr.NodeRef;
import expr.NumericValue;
import expr.StringLiteral;
import expr.UnspecifiedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueSetterAction extends Lambda implements Function1 {
    public final int kind;
    public final NumericValue target;

    public ValueSetterAction(NumericValue numericValue, int i) {
        super(1);
        this.kind = i;
        this.target = numericValue;
    }

    @Override
    public final Object invoke(Object obj) {
        NodeRef nodeRef = this.target;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                nodeRef.setNode(new ConstantExpr(obj == null ? UnspecifiedValue.instance : obj));
                return unit;
            default:
                // A non-String argument fails this cast with ClassCastException, and a null one
                // fails the following check.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "str");
                nodeRef.setNode(new ConstantExpr(new StringLiteral(str)));
                return unit;
        }
    }
}

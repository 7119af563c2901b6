/*
 * Single-argument callback whose behaviour is chosen by mode. Mode 0 is a DisposableEffect body:
 * it registers callback with sink and returns the DisposeCallback the effect runs on disposal.
 * Every other mode reads the argument as a number, and onValue both stores it in sink as a
 * ConstantExpr and passes it to callback; mode 2, which the two-argument constructor sets, calls
 * callback first, while the others update sink first.
 */
package app.effect4;

import app.cache2.ItemCollector;
import app.ui2.AbstractLogMessage;

import common.Intrinsics;

import compose.runtime.internal.DisposableEffectScope;

import kotlin.Unit;

import expr.ConstantExpr;
import expr.NodeRef;

import functions.Evaluator;

import disposal.DisposeCallback;

public final class ValueChangeHandler extends AbstractLogMessage implements Evaluator {
    public final int mode;
    public final Evaluator callback;
    public final NodeRef sink;

    public ValueChangeHandler(Evaluator evaluator, NodeRef nodeRef) {
        super(1);
        this.mode = 2;
        this.callback = evaluator;
        this.sink = nodeRef;
    }

    public ValueChangeHandler(NodeRef nodeRef, Evaluator evaluator, int i) {
        super(1);
        this.mode = i;
        this.sink = nodeRef;
        this.callback = evaluator;
    }

    @Override // functions.Evaluator
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                final Evaluator evaluator = this.callback;
                final ItemCollector itemCollector = this.sink;
                // sink may be null here; then nothing is registered, but a DisposeCallback holding
                // the null collector is still returned.
                if (itemCollector != null) {
                    itemCollector.add2(evaluator);
                }
                return new DisposeCallback(itemCollector, 9, evaluator);
            case 1:
                // Any Number is accepted and converted with doubleValue, so an Integer 3 arrives
                // as 3.0; a non-Number argument throws ClassCastException.
                onValue(((Number) obj).doubleValue());
                return Unit.INSTANCE;
            case 2:
                onValue(((Number) obj).doubleValue());
                return Unit.INSTANCE;
            default:
                onValue(((Number) obj).doubleValue());
                return Unit.INSTANCE;
        }
    }

    public final void onValue(double doubleValue) {
        switch (mode) {
            case 1:
                this.sink.setNode(new ConstantExpr(doubleValue));
                this.callback.invoke(Double.valueOf(doubleValue));
                return;
            case 2:
                this.callback.invoke(Double.valueOf(doubleValue));
                this.sink.setNode(new ConstantExpr(doubleValue));
                return;
            default:
                this.sink.setNode(new ConstantExpr(doubleValue));
                this.callback.invoke(Double.valueOf(doubleValue));
                return;
        }
    }
}

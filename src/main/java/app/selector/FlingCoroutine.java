/*
 * A two-argument coroutine body for a fling. C builds a fresh instance through h and runs l on it.
 * l logs the fling position and passes baseValue plus delta to the callback currently held in
 * onValueChange. It then sets transitionState to Fixed.
 */
package app.selector;

import app.cache2.AppLogger;
import app.colorpicker.ChartUtils;

public final class FlingCoroutine extends ha.h_2 implements ma.n_2 {
    public final float delta;
    public final e0.b1_2 flingPosition;
    public final e0.b1_2 baseValue;
    public final e0.r2_2 onValueChange;
    public final e0.b1_2 transitionState;

    public FlingCoroutine(float delta, e0.b1_2 flingPosition, e0.b1_2 baseValue, e0.r2_2 onValueChange, e0.b1_2 transitionState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.delta = delta;
        this.flingPosition = flingPosition;
        this.baseValue = baseValue;
        this.onValueChange = onValueChange;
        this.transitionState = transitionState;
    }

    @Override
    public final Object C(Object p1, Object p2) {
        return ((FlingCoroutine) h((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        // The new instance receives the same captured state holders and only the new continuation.
        return new FlingCoroutine(this.delta, this.flingPosition, this.baseValue, this.onValueChange, this.transitionState, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        AppLogger.INSTANCE.debug("ItemSelector", "Flinging at " + ChartUtils.readFloatValue(this.flingPosition));
        // The callback is read from its state holder when the body runs, so the latest one
        // receives the value.
        ma.k_2 callback = (ma.k_2) this.onValueChange.getValue();
        float floatValue = ((Number) this.baseValue.getValue()).floatValue();
        // A base value of 0.4 and a delta of 0.1 deliver 0.5f.
        callback.G(Float.valueOf(floatValue + this.delta));
        // This runs after the callback, so the state turns Fixed only once the new value has been
        // handed over.
        this.transitionState.setValue(TransitionState.Fixed);
        return kotlin.Unit.INSTANCE;
    }
}

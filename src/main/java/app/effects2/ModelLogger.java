/*
 * Coroutine body that writes one lazily built debug entry tagged "Model" for the captured effect
 * and returns Unit. h makes a fresh copy bound to the given continuation. C calls h and then runs
 * the copy's l straight away, so each invocation logs once.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.expr.ui.DebugMessage;

public final class ModelLogger extends ha.h_2 implements ma.n_2 {
  public final Effect $model;

  public ModelLogger(Effect effect, kotlin.coroutines.Continuation c) {
    super(2, c);
    this.$model = effect;
  }

  @Override public final Object C(Object obj, Object obj2) {
    ((ModelLogger) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).l(kotlin.Unit.INSTANCE);
    return kotlin.Unit.INSTANCE;
  }

  @Override public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation c) {
    return new ModelLogger(this.$model, c);
  }

  @Override public final Object l(Object $result) {
    n6.b_2.L0($result);
    AppLogger.INSTANCE.debugLazy("Model", new DebugMessage(3, this.$model));
    return kotlin.Unit.INSTANCE;
  }
}

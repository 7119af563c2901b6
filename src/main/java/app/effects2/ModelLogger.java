package app.effects2;

import app.cache2.AppLogger;
import app.effect4.ModelLambda;

public final class ModelLogger extends ha.h_2 implements ma.n_2 {
  public final Effect $model;

  public ModelLogger(Effect effect, fa.d_2 c) {
    super(2, c);
    this.$model = effect;
  }

  /**
   * Runs a fresh copy built by h, so each call gets its own instance.
   */
  @Override public final Object C(Object obj, Object obj2) {
    ((ModelLogger) h((dd.y_2) obj, (fa.d_2) obj2)).l(ca.n_2.a);
    return ca.n_2.a;
  }

  @Override public final fa.d_2 h(Object obj, fa.d_2 c) {
    return new ModelLogger(this.$model, c);
  }

  @Override public final Object l(Object $result) {
    n6.b_2.L0($result);
    // The message is built lazily from the held effect under the "Model" tag.
    AppLogger.INSTANCE.debugLazy("Model", new ModelLambda(3, this.$model));
    return ca.n_2.a;
  }
}

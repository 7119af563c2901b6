/*
 * Flow collector shared as two constants. The list collector logs each emitted list under
 * "VModel", and the flag collector copies each emitted Boolean into AppLogger.enabled. Both return
 * Unit after handling a value.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.effects4.LogMessage;
import java.util.List;

public final class StateCollector2 implements kotlinx.coroutines.flow.f_2 {
  public static final StateCollector2 LIST_COLLECTOR = new StateCollector2(0);
  public static final StateCollector2 FLAG_COLLECTOR = new StateCollector2(1);

  public final int kind;

  public StateCollector2(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object b(Object value, kotlin.coroutines.Continuation c) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    switch (kind) {
      case 0: {
        List list = (List) value;
        AppLogger.INSTANCE.debugLazy("VModel", new LogMessage(8, list));
        break;
      }
      default: {
        Boolean flag = (Boolean) value;
        // This is a static field, so the most recent value collected by any flag collector decides
        // the shared setting.
        AppLogger.enabled = flag;
        break;
      }
    }
    return unit;
  }
}

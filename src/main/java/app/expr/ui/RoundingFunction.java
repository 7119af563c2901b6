/*
 * Two-argument function that moves a number by one power-of-ten step, up for kind 0 and down for
 * other kinds, and snaps the result to that step's grid, with minStep as the smallest offset
 * allowed.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import functions.SuspendFunction2;

public final class RoundingFunction extends AbstractLogMessage implements SuspendFunction2 {
   public final int kind;
   public final double minStep;

   public RoundingFunction(double minStep, int kind) {
      super(2);
      this.kind = kind;
      this.minStep = minStep;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         double value = ((Number)first).doubleValue();
         return this.roundStep(value, ((Number)second).doubleValue());
      default:
         double defaultValue = ((Number)first).doubleValue();
         return this.roundStep(defaultValue, ((Number)second).doubleValue());
      }
   }

   public final Double roundStep(double value, double other) {
      int kind = this.kind;
      double minStep = this.minStep;
      switch(kind) {
      case 0:
         // The step is the power of ten at or below about half the value: 100 gives 10^floor(log10
         // 49.99) = 10, so with minStep 0, kind 0 returns floor(110.001 / 10) * 10 = 110 and other
         // kinds ceil(89.999 / 10) * 10 = 90.
         double upStep = Math.pow(10.0, Math.floor(ComposeHelpersKt.logBase(0.4999 * value, 10.0)));
         double raised = value + 1.0001 * Math.max(minStep, upStep);
         return Math.floor(raised / upStep) * upStep;
      default:
         double downStep = Math.pow(10.0, Math.floor(ComposeHelpersKt.logBase(0.4999 * value, 10.0)));
         double lowered = value - 1.0001 * Math.max(minStep, downStep);
         return Math.ceil(lowered / downStep) * downStep;
      }
   }
}

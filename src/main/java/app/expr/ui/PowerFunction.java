/*
 * One-argument function applying a sign-keeping power: kind 0 takes the exponent-th root of the
 * magnitude, any other kind raises it to the exponent, and the input's sign is put back.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import functions.Evaluator;

public final class PowerFunction extends AbstractLogMessage implements Evaluator {
   public final int kind;
   public final double exponent;

   public PowerFunction(double exponent, int kind) {
      super(1);
      this.kind = kind;
      this.exponent = exponent;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return this.applyPower(((Number)value).doubleValue());
      default:
         return this.applyPower(((Number)value).doubleValue());
      }
   }

   public final Double applyPower(double value) {
      int kind = this.kind;
      double exponent = this.exponent;
      switch(kind) {
      case 0:
         double rootSign = Math.signum(value);
         // For exponent 3, kind 0 maps -8 to -1 * 8^(1/3) = -2, and other kinds map -2 to -8.
         return rootSign * Math.pow(Math.abs(value), 1.0D / exponent);
      default:
         double powerSign = Math.signum(value);
         return powerSign * Math.pow(Math.abs(value), exponent);
      }
   }
}

/*
 * Computes one clamped step from the model's increment or decrement function and passes it to
 * target. p is the entry point and runs clampAndReport the same way for every mode.
 */
package app.selector;

/**
 * Mode 0 applies increment and any other mode applies decrement. The result is clamped into
 * [range.j(), range.m()] and reported with model.name. For example, with range 0..100, a step result
 * of 103 reports 100.
 */
public final class ClampedValueUpdater extends na.j_2 implements ma.a_2 {
   public final int mode;
   public final ma.n_2 target;
   public final NumberSelectorModel chartModel;
   public final na.r_2 scale;
   public final double value;
   public final ta.d_2 range;

   public ClampedValueUpdater(ma.n_2 target, NumberSelectorModel chartModel, na.r_2 scale, double value, ta.d_2 range, int mode) {
      super(0);
      this.mode = mode;
      this.target = target;
      this.chartModel = chartModel;
      this.scale = scale;
      this.value = value;
      this.range = range;
   }

   /**
    * The step function receives scale.x as read at call time plus the stored value, so a scale
    * changed after construction is taken into account.
    */
   public final void clampAndReport() {
      int mode = this.mode;
      ma.n_2 target = this.target;
      ta.d_2 range = this.range;

      switch (mode) {
         case 0: {
            NumberSelectorModel model = this.chartModel;
            double scaled = ((Number) model.increment.C(this.scale.x, this.value)).doubleValue();
            // Clamping is max(low, min(scaled, high)); a step result of -5 with range 0..100
            // reports 0, and if low exceeds high the result is low.
            double clamped = (double) Math.max(
               ((Number) range.j()).doubleValue(),
               Math.min(scaled, ((Number) range.m()).doubleValue())
            );
            // target receives the clamped value first and the model's name second.
            target.C(clamped, model.name);
            break;
         }

         default: {
            NumberSelectorModel model = this.chartModel;
            double scaled = ((Number) model.decrement.C(this.scale.x, this.value)).doubleValue();
            double clamped = (double) Math.max(
               ((Number) range.j()).doubleValue(),
               Math.min(scaled, ((Number) range.m()).doubleValue())
            );
            target.C(clamped, model.name);
            break;
         }
      }
   }

   public Object p() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (this.mode) {
         case 0:
            this.clampAndReport();
            return unit;
         default:
            this.clampAndReport();
            return unit;
      }
   }
}

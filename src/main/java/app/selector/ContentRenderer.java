/*
 * Forwards a composition call to one of two renderers, chosen by which constructor built the
 * object. The List constructor sets mode 1 and renders ChartUtils.ColorSwatchList; the other sets
 * mode 0 and calls na.e_2.s. C unboxes changed and calls drawContent.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import java.util.List;

public final class ContentRenderer extends na.j_2 implements ma.n_2 {
   public final int mode;
   public final int count;
   public final int flags;
   public final ma.k_2 lambda;
   /**
    * Holds a List in mode 1 and an ma.n_2 in mode 0; drawContent casts it according to mode, so
    * the two must match.
    */
   public final Object body;
   public final int changedBits;

   public ContentRenderer(int count, int flags, ma.k_2 lambda, List body, int changedBits) {
      super(2);
      this.mode = 1;
      this.count = count;
      this.flags = flags;
      this.lambda = lambda;
      this.body = body;
      this.changedBits = changedBits;
   }

   public ContentRenderer(int count, ma.k_2 lambda, ma.n_2 body, int flags, int changedBits) {
      super(2);
      this.mode = 0;
      this.count = count;
      this.lambda = lambda;
      this.body = body;
      this.flags = flags;
      this.changedBits = changedBits;
   }

   public Object C(Object composer, Object changed) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (this.mode) {
         case 0:
            this.drawContent((e0.i_2) composer, ((Number) changed).intValue());
            return unit;
         default:
            this.drawContent((e0.i_2) composer, ((Number) changed).intValue());
            return unit;
      }
   }

   public final void drawContent(e0.i_2 composer, int changed) {
      int mode = this.mode;
      Object body = this.body;

      switch (mode) {
         case 0:
            // Mode 0 ORs 1 into flags and passes changedBits unchanged, while mode 1 ORs 1 into
            // changedBits and passes flags as a separate argument.
            na.e_2.s(
                  this.count,
                  this.lambda,
                  (ma.n_2) body,
                  composer,
                  g5.g_2.n1(this.flags | 1),
                  this.changedBits
            );
            return;

         default:
            ChartUtils.ColorSwatchList(
                  this.count,
                  this.flags,
                  this.lambda,
                  (List) body,
                  composer,
                  g5.g_2.n1(this.changedBits | 1)
            );
            return;
      }
   }
}

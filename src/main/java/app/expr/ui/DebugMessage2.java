/*
 * Builds debug log text from a kind code and one long value: invoke returns the text from describe
 * for every kind except 3, which instead wraps the value in a TextureDebugInfo. Depending on kind,
 * the long is read as a packed color, an elapsed-time start, an IntSize or a plain number.
 */
package app.expr.ui;

import app.render.TextureDebugInfo;
import app.ui2.AbstractLogMessage;
import functions.ActionCallback;
import geometry.IntSizes;
import graphics.ColorStore;

public final class DebugMessage2 extends AbstractLogMessage implements ActionCallback {
   /**
    * Selects both the message text in describe and, for 3, the TextureDebugInfo path in invoke.
    */
   public final int kind;
   public final long value;

   public DebugMessage2(long value, int kind) {
      super(0);
      this.kind = kind;
      this.value = value;
   }

   public final String describe() {
      StringBuilder builder;
      int kind = this.kind;
      long value = this.value;
      switch(kind) {
      case 0:
         builder = new StringBuilder("drawing color : ");
         // ColorStore.format renders the long as a color; kind 5 likewise goes through
         // IntSizes.format.
         return builder.append(ColorStore.format(value)).toString();
      case 1:
         builder = new StringBuilder("=============== Compute timings (computeTimings) in ");
         // Kinds 1 and 2 treat value as a System.nanoTime() start: the elapsed nanoseconds times
         // 1E-06 give milliseconds, so a start 2,500,000 ns earlier prints 2.5ms. The time is
         // taken when describe runs, not when the object was built.
         return builder.append((System.nanoTime() - value) * 1E-06).append("ms").toString();
      case 2:
         builder = new StringBuilder("=============== Compute timings in ");
         return builder.append((System.nanoTime() - value) * 1E-06).append("ms").toString();
      case 4:
         builder = new StringBuilder("Ram size estimate: ");
         return builder.append(value).toString();
      case 5:
         builder = new StringBuilder("layout size = ");
         return builder.append(IntSizes.format(value)).toString();
      case 6:
         builder = new StringBuilder("trimSizeTo ");
         return builder.append(value).toString();
      case 7:
         builder = new StringBuilder("Delayed existing run to ");
         return builder.append(value).toString();
      case 8:
         builder = new StringBuilder("return cached frame: ");
         return builder.append(value).toString();
      case 9:
         builder = new StringBuilder("file cached but cell already contained the timestamp ");
         return builder.append(value).append("...").toString();
      case 10:
         builder = new StringBuilder("processFrame frame: ");
         return builder.append(value).toString();
      case 11:
         builder = new StringBuilder("a cached frame already exists at ");
         builder.append(value);
         return builder.append(" !").toString();
      // Any kind without its own case here, negative or above 11 included, falls through to this
      // text.
      default:
         builder = new StringBuilder("last frame timestamp = ");
         return builder.append(value).toString();
      }
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.describe();
      case 1:
         return this.describe();
      case 2:
         return this.describe();
      case 3:
         return new TextureDebugInfo(this.value);
      case 4:
         return this.describe();
      case 5:
         return this.describe();
      case 6:
         return this.describe();
      case 7:
         return this.describe();
      case 8:
         return this.describe();
      case 9:
         return this.describe();
      case 10:
         return this.describe();
      case 11:
         return this.describe();
      default:
         return this.describe();
      }
   }
}

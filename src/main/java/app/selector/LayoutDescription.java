/*
 * A lazily built log message: invoke returns "compute layout (", then the node's hash code, then
 * ") for ", then the constraints as a string. Every classId gives the same text.
 */
package app.selector;

import app.cache2.Grid;
import app.ui2.AbstractLogMessage;
import ma.ActionCallback;

public final class LayoutDescription extends AbstractLogMessage implements ActionCallback {
   public final int classId;
   public final Grid node;
   public final MarkerTag constraints;

   public LayoutDescription(Grid node, MarkerTag constraints, int classId) {
      super(0);
      this.classId = classId;
      this.node = node;
      this.constraints = constraints;
   }

   public final String describe() {
      switch (this.classId) {
         case 0:
            // String concatenation prints a null constraints as "null", but a null node throws
            // when hashCode is called.
            return "compute layout (" + this.node.hashCode() + ") for " + this.constraints;
         default:
            return "compute layout (" + this.node.hashCode() + ") for " + this.constraints;
      }
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            return this.describe();
         default:
            return this.describe();
      }
   }
}

/*
 * Gives a lazily built log line saying a CropManipulator is being disabled (kind 0) or enabled
 * (any other kind).
 */
package app.crop.manipulator;

import app.ui2.AbstractLogMessage;

import callback.ActionCallback;

public final class ToggleDescriptor extends AbstractLogMessage implements ActionCallback {
   public final int kind;
   public final CropManipulator target;

   public ToggleDescriptor(CropManipulator target, int kind) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   public final String describe() {
      switch (this.kind) {
         case 0:
            return "disable " + this.target;
         default:
            return "enable " + this.target;
      }
   }

   @Override
   public final Object get() {
      return describe();
   }
}

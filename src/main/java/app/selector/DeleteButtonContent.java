/*
 * Button content that shows a delete label with a count read from countState; classId 0 labels the
 * count as bookmarks and any other value as custom effects. invoke casts its three generic
 * arguments to the button scope, the composer and an int of change flags, then calls
 * drawDeleteButton. That method can skip its group when the composer allows it; otherwise it reads
 * the state and emits one Text. The count is read on every draw, not captured when the object is
 * built.
 */
package app.selector;

import app.compose.WeightModifier;
import app.ui2.AbstractLogMessage;
import c0.TextComponent;
import kotlin.Unit;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.ReadableState;
import ma.ResolutionContentFn;
import n6.Intrinsics;

public final class DeleteButtonContent extends AbstractLogMessage implements ResolutionContentFn {
   /**
    * Selects the label text; 0 gives bookmarks and every other value gives custom effects.
    */
   public final int classId;
   /**
    * Its value must be a Number, because drawDeleteButton casts it before calling intValue.
    */
   public final ReadableState countState;

   public DeleteButtonContent(ReadableState countState, int classId) {
      super(3);
      this.classId = classId;
      this.countState = countState;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      // Both branches make the same call; the label is chosen later, inside drawDeleteButton.
      switch (this.classId) {
         case 0:
            this.drawDeleteButton((WeightModifier)scope, (Composer)composer, ((Number)changed).intValue());
            break;
         default:
            this.drawDeleteButton((WeightModifier)scope, (Composer)composer, ((Number)changed).intValue());
      }

      return unit;
   }

   public final void drawDeleteButton(WeightModifier scope, Composer composer, int changed) {
      switch (this.classId) {
         case 0:
            // A null scope throws here, before any skip check or drawing.
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            // Skip when the composer reports nothing changed
            if ((changed & 81) == 16) {
               // The cast assumes the composer is a Composer2, the only type that offers
               // isSkipping and skipToGroupEnd here.
               Composer2 composerImpl = (Composer2)composer;
               // The change flags alone do not cause a skip; the composer must also report that it
               // is skipping.
               if (composerImpl.isSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            // The count is read from the state each time and cut to an int, e.g. a value of 3
            // gives "Delete 3 Bookmarks"; the remaining arguments are passed as they stand.
            TextComponent.Text(
               "Delete " + ((Number)this.countState.getValue()).intValue() + " Bookmarks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            );
            break;
         default:
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 81) == 16) {
               Composer2 composerImpl = (Composer2)composer;
               if (composerImpl.isSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            // Uses the same skip rules, but the label ends in "Custom Effects" and has no singular
            // form, e.g. "Delete 1 Custom Effects".
            TextComponent.Text(
               "Delete " + ((Number)this.countState.getValue()).intValue() + " Custom Effects",
               null,
               0L,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               0,
               0,
               131070
            );
      }
   }
}

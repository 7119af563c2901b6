/*
 * Keeps a section composable's arguments so it can be called again with a new composer; invoke
 * unboxes the change flags and hands off to drawContent.
 */
package app.selector;

import app.compose.ColumnScope;
import app.effects2.EditorViewModel;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import compose.runtime.internal.Composer;
import g5.ComposeRuntime;
import ma.SuspendFunction2;

import java.util.List;

/**
 * Re-invokes a section composable with the arguments captured at construction. classId 0 calls
 * n6.b_2.j (the bookmarks view), and other values call CustomEffectsHeader.
 */
public final class ItemContent extends AbstractLogMessage implements SuspendFunction2 {
   public final int classId;
   public final ColumnScope scope;
   public final EditorViewModel item;
   public final List items;
   /**
    * These are the flags stored when the object was built; drawContent uses them instead of the
    * changed value that invoke receives.
    */
   public final int flags;

   public ItemContent(ColumnScope scope, EditorViewModel item, List items, int flags, int classId) {
      super(2);
      this.classId = classId;
      this.scope = scope;
      this.item = item;
      this.items = items;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      // Both branches are the same; the choice of composable is made in drawContent.
      switch (this.classId) {
         case 0:
            this.drawContent((Composer)composer, ((Number)changed).intValue());
            return unit;
         default:
            this.drawContent((Composer)composer, ((Number)changed).intValue());
            return unit;
      }
   }

   public final void drawContent(Composer composer, int changed) {
      switch (this.classId) {
         case 0:
            // The OR sets the lowest bit of the stored flags before
            // ComposeRuntime.updateChangedFlags adjusts them; the changed argument is not
            // forwarded.
            n6.b_2.j(this.scope, this.item, this.items, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
            break;
         default:
            UiUtilsKt.CustomEffectsHeader(this.scope, this.item, this.items, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
      }
   }
}

/*
 * Composable body that renders a run of effect group buttons. When invoked with a composer and a
 * change mask, it either skips the whole group or walks effectGroups in order. For each group that
 * passes the filter, it emits one button through ChartUtils.effectGroupButton. All nine values are
 * captured once in the constructor and only read afterwards. enabled, subtitle, action and the
 * shifted flags go unchanged to every button.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;
import app.effects2.EffectGroupList;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import billing.BillingDialogs;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.StaticMarker;
import kotlin.Unit;
import functions.SuspendFunction2;
import runtime.Intrinsics;

/**
 * Lists every effect group except the four shown elsewhere and any nested one (shown inside its parent group), in list order.
 */
public final class EffectGroupListContent extends AbstractLogMessage implements SuspendFunction2 {
   public final EffectGroupList effectGroups;
   public final EffectGroup firstItem;
   public final EffectGroup secondItem;
   public final EffectGroup thirdItem;
   public final EffectGroup fourthItem;
   public final boolean enabled;
   public final String subtitle;
   public final EditorViewModel action;
   public final int flags;

   public EffectGroupListContent(
      EffectGroupList effectGroups,
      EffectGroup firstItem,
      EffectGroup secondItem,
      EffectGroup thirdItem,
      EffectGroup fourthItem,
      boolean enabled,
      String subtitle,
      EditorViewModel action,
      int flags
   ) {
      // Passes 2, the number of arguments invoke takes.
      super(2);
      this.effectGroups = effectGroups;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.enabled = enabled;
      this.subtitle = subtitle;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Composer2 skippingComposer;
      // nothing changed and the composer may skip this group
      if ((((Number)changedArg).intValue() & 11) == 2 && (skippingComposer = (Composer2)composer).isSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         StaticMarker marker = BillingDialogs.marker;
         boolean enabledFlag = this.enabled;
         String subtitleText = this.subtitle;
         EditorViewModel viewModel = this.action;
         // Counts positions only to detect overflow; the position is never passed on.
         int index = 0;

         // every group not already shown elsewhere and not nested
         for(Object item : this.effectGroups) {
            int nextIndex = index + 1;
            // index turns negative only after the int wraps past Integer.MAX_VALUE elements. In
            // that case throwIndexOverflow runs, and the throw that follows ends the method either
            // way.
            if (index < 0) {
               UiUtilsKt.throwIndexOverflow();
               throw null;
            }

            EffectGroup group = (EffectGroup)item;
            // A group equal to any of the four excluded groups, or marked nested, gets no button
            // from this loop, even if it appears in the list.
            if (!Intrinsics.areEqual(group, this.firstItem)
               && !Intrinsics.areEqual(group, this.secondItem)
               && !Intrinsics.areEqual(group, this.thirdItem)
               && !Intrinsics.areEqual(group, this.fourthItem)
               && !group.nested) {
               // The flags argument is flags shifted right by 3, masked with 0x70, then ORed with
               // 4104; for flags 0x380 that gives 0x70 | 4104 = 4216.
               ChartUtils.effectGroupButton(
                  group,
                  enabledFlag,
                  subtitleText,
                  viewModel,
                  null,
                  0.0F,
                  composer,
                  this.flags >> 3 & 0x70 | 4104,
                  48
               );
            }

            index = nextIndex;
         }

         StaticMarker endMarker = BillingDialogs.marker;
      }

      return Unit.INSTANCE;
   }
}

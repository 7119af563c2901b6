/*
 * Packs three slot-table change operations into one three-argument function object. kind chooses
 * the operation, and value carries its single captured input: an effect callback, an array of
 * nodes or an anchor. invoke casts its arguments to Applier, SlotWriter and IconResources, runs
 * changesApplied and returns Unit. Both methods switch on the same kind, so any kind other than 0
 * or 1 takes the anchor path.
 */
package compose.runtime.internal;

import animation.AnimationHelpers;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ActionCallback;
import functions.ResolutionContentFn;
import intrinsics.Intrinsics;

public final class ChangeLambda extends AbstractLogMessage implements ResolutionContentFn {
    // Selects which change body this instance runs.
    public final int kind;
    /**
     * Type depends on kind: ActionCallback for 0, Object[] for 1 and ImageSize for every other
     * kind. A mismatch fails with ClassCastException when the change runs.
     */
    public final Object value;

    public ChangeLambda(int i10, Object obj) {
        super(3);
        this.kind = i10;
        this.value = obj;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All branches are identical, and wrong argument types fail at the casts before
        // changesApplied runs.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                changesApplied((Applier) obj, (SlotWriter) obj2, (IconResources) obj3);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                changesApplied((Applier) obj, (SlotWriter) obj2, (IconResources) obj3);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                changesApplied((Applier) obj, (SlotWriter) obj2, (IconResources) obj3);
                return unit3;
        }
    }

    public final void changesApplied(Applier applier, SlotWriter slotWriter, IconResources iconResources) {
        switch (this.kind) {
            case 0:
                AnimationHelpers.requireNonNullAll(applier, "<anonymous parameter 0>", slotWriter, "<anonymous parameter 1>", iconResources, "rememberManager");
                ActionCallback actionCallback = (ActionCallback) this.value;
                Intrinsics.checkNotNullParameter(actionCallback, "effect");
                // The effect is only appended to the side-effect list here; nothing calls it at
                // this point.
                iconResources.sideEffects.add(actionCallback);
                return;
            case 1:
                AnimationHelpers.requireNonNullAll(applier, "applier", slotWriter, "<anonymous parameter 1>", iconResources, "<anonymous parameter 2>");
                Object[] objArr = (Object[]) this.value;
                // Nodes reach insertTopDown in array order, and an empty array makes no applier
                // call.
                for (Object obj : objArr) {
                    applier.insertTopDown(obj);
                }
                return;
            default:
                AnimationHelpers.requireNonNullAll(applier, "<anonymous parameter 0>", slotWriter, "slots", iconResources, "<anonymous parameter 2>");
                ImageSize imageSize = (ImageSize) this.value;
                Intrinsics.checkNotNullParameter(imageSize, "anchor");
                // The anchor is resolved to a slot index, and the writer moves forward to it.
                slotWriter.skipTo(slotWriter.anchorIndex(imageSize));
                return;
        }
    }
}

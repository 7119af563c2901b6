/*
 * Two slot-table changes share this function object. Kind 0 writes node into the slot at position
 * values and updates remember bookkeeping for both the new and the old contents. Any other kind
 * reads the slot at an anchor and hands it to the applier at position values. invoke casts its
 * three arguments, forwards them to changesApplied and returns Unit.
 */
package compose.runtime.internal;

import animation.AnimationHelpers;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ResolutionContentFn;
import intrinsics.Intrinsics;

public final class IndexedChange extends AbstractLogMessage implements ResolutionContentFn {
    // Selects which change body this instance runs.
    public final int kind;
    /**
     * Either the value to store (kind 0) or the ImageSize anchor to read from (every other kind).
     */
    public final Object node;
    /**
     * An int position: the slot index written in kind 0, or the index passed to applier.set
     * otherwise.
     */
    public final int values;

    /**
     * Argument order differs from field order: the second argument is the position and the third
     * is kind.
     */
    public IndexedChange(Object obj, int i10, int i11) {
        super(3);
        this.kind = i11;
        this.node = obj;
        this.values = i10;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                changesApplied((Applier) obj, (SlotWriter) obj2, (IconResources) obj3);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                changesApplied((Applier) obj, (SlotWriter) obj2, (IconResources) obj3);
                return unit2;
        }
    }

    public final void changesApplied(Applier applier, SlotWriter slotWriter, IconResources iconResources) {
        switch (this.kind) {
            case 0:
                AnimationHelpers.requireNonNullAll(applier, "<anonymous parameter 0>", slotWriter, "slots", iconResources, "rememberManager");
                // The incoming node is remembered before the slot is written. Whatever the slot
                // held before is forgotten afterwards.
                Object obj = this.node;
                if (obj instanceof RememberObserver) {
                    iconResources.remember((RememberObserver) obj);
                }
                // replace writes node at the position, and its result, the previous content,
                // decides the cleanup below.
                Object replace = slotWriter.replace(this.values, this.node);
                if (replace instanceof RememberObserver) {
                    iconResources.forget((RememberObserver) replace);
                    return;
                } else if (replace instanceof RecomposeScope) {
                    // Detach the replaced scope from its owner.
                    RecomposeScope recomposeScope = (RecomposeScope) replace;
                    ScopeOwner owner = recomposeScope.owner;
                    // A scope that already has no owner is left unchanged. Otherwise its tracked
                    // values and states are dropped as well, and the owner is flagged through
                    // scopesChanged.
                    if (owner != null) {
                        recomposeScope.owner = null;
                        recomposeScope.trackedValues = null;
                        recomposeScope.trackedStates = null;
                        owner.scopesChanged = true;
                    }
                    return;
                } else {
                    return;
                }
            default:
                AnimationHelpers.requireNonNullAll(applier, "applier", slotWriter, "slots", iconResources, "<anonymous parameter 2>");
                ImageSize imageSize = (ImageSize) this.node;
                Intrinsics.checkNotNullParameter(imageSize, "anchor");
                // The anchor is turned into an index and that slot is read from the writer. The
                // applier is then cleared and given the value at position values.
                Object slotAt = slotWriter.slotAt(slotWriter.anchorIndex(imageSize));
                applier.clear();
                applier.set(this.values, slotAt);
                return;
        }
    }
}

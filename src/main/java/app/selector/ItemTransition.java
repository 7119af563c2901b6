/*
 * Immutable value pairing an offset animation with a selection callback, a target item index and a
 * flag for changing selection in transit, with equals, hashCode and toString over all four fields.
 */
package app.selector;

public final class ItemTransition {
    public final LongToFloat offsetTransition;
    public final ma.k_2 onSelect;
    public final int targetIndex;
    public final boolean changeSelectionOnTransit;

    public ItemTransition(LongToFloat floatAnimation, ma.k_2 evaluator, int i, boolean z) {
        this.offsetTransition = floatAnimation;
        this.onSelect = evaluator;
        this.targetIndex = i;
        this.changeSelectionOnTransit = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemTransition)) {
            return false;
        }
        ItemTransition itemTransition = (ItemTransition) obj;
        // The two object fields are compared through n6.b_2.u, the int and boolean fields
        // directly.
        if (!n6.b_2.u(this.offsetTransition, itemTransition.offsetTransition)) {
            return false;
        }
        if (!n6.b_2.u(this.onSelect, itemTransition.onSelect)) {
            return false;
        }
        if (this.targetIndex != itemTransition.targetIndex) {
            return false;
        }
        return this.changeSelectionOnTransit == itemTransition.changeSelectionOnTransit;
    }

    public final int hashCode() {
        // Mixes the hashes of offsetTransition and onSelect with 31 multipliers, passes that and
        // targetIndex to q.k0_2.d, then adds 1 when changeSelectionOnTransit is true.
        return q.k0_2.d(this.targetIndex, (this.onSelect.hashCode() + (this.offsetTransition.hashCode() * 31)) * 31, 31) + (this.changeSelectionOnTransit ? 1 : 0);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("ItemTransition(offsetTransition=");
        m.append(this.offsetTransition);
        // onSelect is printed under the label isOngoing.
        m.append(", isOngoing=");
        m.append(this.onSelect);
        m.append(", targetIndex=");
        m.append(this.targetIndex);
        m.append(", changeSelectionOnTransit=");
        return l.a_2.p(m, this.changeSelectionOnTransit, ')');
    }
}

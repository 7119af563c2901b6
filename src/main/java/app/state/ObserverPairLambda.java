/*
 * Callable holding two function objects whose behaviour depends on kind: kind 0 turns an
 * invalid-id set into a new MutableSnapshot, and every other kind passes its argument to first and
 * then second and returns Unit.
 */
package app.state;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class ObserverPairLambda extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final ma.k_2 first;
    public final ma.k_2 second;

    public ObserverPairLambda(ma.k_2 first, ma.k_2 second, int i) {
        super(1);
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object G(Object obj) {
        switch (this.kind) {
            case 0:
                SnapshotIdSet snapshotIdSet = (SnapshotIdSet) obj;
                n6.b_2.B(snapshotIdSet, "invalid");
                int id;
                synchronized (SnapshotKt.lock) {
                    // The id is read and incremented under SnapshotKt.lock, so concurrent callers
                    // each get a distinct id.
                    id = SnapshotKt.nextId++;
                }
                // first and second are handed over unchanged, in that order, as the snapshot's two
                // function arguments.
                return new MutableSnapshot(id, snapshotIdSet, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second);
            case 1:
                invokeBoth(obj);
                break;
            case 2:
                invokeBoth(obj);
                break;
            default:
                invokeBoth(obj);
                break;
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }

    public final void invokeBoth(Object obj) {
        // All three branches are identical, so kind only changes behaviour for the kind 0 case
        // handled in G.
        switch (this.kind) {
            case 1:
                n6.b_2.B(obj, "state");
                this.first.G(obj);
                this.second.G(obj);
                return;
            case 2:
                n6.b_2.B(obj, "state");
                this.first.G(obj);
                this.second.G(obj);
                return;
            default:
                n6.b_2.B(obj, "state");
                this.first.G(obj);
                this.second.G(obj);
                return;
        }
    }
}

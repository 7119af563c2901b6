/*
 * A root mutable snapshot whose constructor derives its observer from the shared apply-observer
 * list, and whose nesting calls run factories under SnapshotKt.withLock. Disposal releases the id
 * once under SnapshotKt.lock. Recording reads or writes and applying it globally are refused, and
 * apply only runs ApplyMarker under the lock.
 */
package app.state;

import java.util.ArrayList;

import animation.FlingVelocityMapper;
import animation.ListEvaluator;
import app.flow2.ApplyMarker;
import app.imagefx.ui.UiUtilsKt;

public final class GlobalSnapshot extends MutableSnapshot {
    public GlobalSnapshot(int i, SnapshotIdSet snapshotIdSet) {
        super(i, snapshotIdSet, null, computeReadObserver(snapshotIdSet));
    }

    // Builds the observer handed to the base snapshot from the registered observer list
    private static ma.k_2 computeReadObserver(SnapshotIdSet snapshotIdSet) {
        ArrayList copy;
        ma.k_2 evaluator;
        n6.b_2.B(snapshotIdSet, "invalid");
        // The list is copied while the lock is held, so observers registered afterwards do not
        // change this snapshot's observer.
        synchronized (SnapshotKt.lock) {
            ArrayList arrayList = SnapshotKt.applyObservers;
            // With no registered observers the result stays null and the base snapshot gets no
            // observer.
            if (arrayList.isEmpty()) {
                copy = null;
            } else {
                copy = da.t_2.k2(arrayList);
            }
            evaluator = null;
            if (copy != null) {
                ma.k_2 combined = (ma.k_2) da.t_2.d2(copy);
                // When da.t_2.d2 yields nothing for the copy, the whole copy is wrapped in a
                // ListEvaluator instead.
                if (combined == null) {
                    combined = new ListEvaluator(3, copy);
                }
                evaluator = combined;
            }
        }
        return evaluator;
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotKt.lock) {
            int i = this.id;
            // A negative id marks an already released snapshot, so a second dispose does nothing
            // instead of releasing the id twice.
            if (i >= 0) {
                SnapshotKt.release(i);
                this.id = -1;
            }
        }
    }

    @Override
    public final void recordWrite(Snapshot snapshot) {
        n6.b_2.B(snapshot, "snapshot");
        // Both recording methods end here and never return normally.
        SnapshotErrors.fail();
        throw null;
    }

    @Override
    public final void recordRead(Snapshot snapshot) {
        n6.b_2.B(snapshot, "snapshot");
        SnapshotErrors.fail();
        throw null;
    }

    @Override
    public final void apply() {
        SnapshotKt.withLock(ApplyMarker.INSTANCE);
    }

    @Override
    public final Snapshot takeNestedSnapshot(ma.k_2 evaluator) {
        return (Snapshot) SnapshotKt.withLock(new FlingVelocityMapper(6, new FlingVelocityMapper(5, evaluator)));
    }

    @Override
    public final UiUtilsKt applyGlobal() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot".toString());
    }

    @Override
    public final MutableSnapshot takeNestedMutableSnapshot(ma.k_2 evaluator, ma.k_2 evaluator2) {
        // The ObserverPairLambda of kind 0 creates a MutableSnapshot with a fresh id, passing both
        // observers through in the given order.
        return (MutableSnapshot) (Snapshot) SnapshotKt.withLock(new FlingVelocityMapper(6, new ObserverPairLambda(evaluator, evaluator2, 0)));
    }
}

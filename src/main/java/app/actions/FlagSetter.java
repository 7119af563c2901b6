/*
 * Callback that writes Boolean true into a SnapshotStateList at the index it was built with; every
 * path through its nested switches performs that same write, so classId does not change the
 * outcome.
 */
package app.actions;

import kotlin.Unit;
import functions.ActionCallback;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.ui2.AbstractLogMessage;

public final class FlagSetter extends AbstractLogMessage implements ActionCallback {
    public final SnapshotStateList stateList;
    public final int $i;
    public final int classId;

    /**
     * Arguments are the list, the index and then classId.
     */
    public FlagSetter(SnapshotStateList stateList, int i, int i2) {
        super(0);
        this.classId = i2;
        this.stateList = stateList;
        this.$i = i;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        Unit result;
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int i2 = this.classId;
                SnapshotStateList stateList = this.stateList;
                int i3 = this.$i;
                switch (i2) {
                    case 0:
                        Boolean valueOf = Boolean.valueOf(true);
                        // SnapshotStateList.set follows the List contract, so an index outside 0
                        // to size minus 1 throws IndexOutOfBoundsException.
                        stateList.set(i3, valueOf);
                        break;
                    default:
                        Boolean valueOf2 = Boolean.valueOf(true);
                        stateList.set(i3, valueOf2);
                        break;
                }
                break;
            default:
                int i4 = this.classId;
                SnapshotStateList stateList2 = this.stateList;
                int i5 = this.$i;
                switch (i4) {
                    case 0:
                        Boolean valueOf3 = Boolean.valueOf(true);
                        stateList2.set(i5, valueOf3);
                        break;
                    default:
                        Boolean valueOf4 = Boolean.valueOf(true);
                        stateList2.set(i5, valueOf4);
                        break;
                }
                break;
        }
        result = unit;
        return result;
    }
}

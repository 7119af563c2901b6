/*
 * Holds an optional fade and an optional size change as a value with field-based equality, a
 * matching hash, and a string that also prints slide and scale as null.
 */
package animation;

import util.Intrinsics;

public final class TransitionData {
    public final Fade fade;
    public final ChangeSize changeSize;

    public TransitionData(Fade fade, ChangeSize changeSize) {
        this.fade = fade;
        this.changeSize = changeSize;
    }

    // Bit 1 drops the fade, bit 4 drops the size change.
    public TransitionData(Fade fade, ChangeSize changeSize, int mask) {
        this((mask & 1) != 0 ? null : fade, (mask & 4) != 0 ? null : changeSize);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionData)) {
            return false;
        }
        TransitionData other = (TransitionData) o;
        Fade otherFade = other.fade;
        if (!Intrinsics.areEqual(this.fade, otherFade)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(changeSize, other.changeSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Fade fade = this.fade;
        int result = ((fade == null ? 0 : fade.hashCode()) * 31 + 0) * 31;
        ChangeSize changeSize = this.changeSize;
        return (result + (changeSize == null ? 0 : changeSize.hashCode())) * 31 + 0;
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + fade + ", slide=null, changeSize=" + changeSize + ", scale=null)";
    }
}

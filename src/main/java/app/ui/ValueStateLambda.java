/*
 * Reads the ScrollState afresh on each call, so results follow its current value and maximum
 * rather than values captured when the lambda was built.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

/**
 * Merged lambda: kinds 0 and 1 give the count and the limit as floats,
 * kinds 2 and 3 tell whether the count can go down or up.
 */
public final class ValueStateLambda extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final ScrollState state;

    public ValueStateLambda(ScrollState chipCounter, int i) {
        super(0);
        this.kind = i;
        this.state = chipCounter;
    }

    public final Boolean canChange() {
        ScrollState chipCounter = this.state;
        switch (this.kind) {
            case 2:
                // Kind 2 is true only for a value above zero; kind 3 and any other kind fall to
                // the check below.
                return Boolean.valueOf(chipCounter.getValue() > 0);
            default:
                // For value 0 and maximum 5, kind 2 gives false and this branch gives true; at
                // value 5 both flip.
                return Boolean.valueOf(chipCounter.getValue() < chipCounter.getMaxValue());
        }
    }

    public final Float floatValue() {
        ScrollState chipCounter = this.state;
        switch (this.kind) {
            case 0:
                return Float.valueOf((float) chipCounter.getValue());
            default:
                // Kind 1 and any kind other than 0 give the maximum.
                return Float.valueOf((float) chipCounter.getMaxValue());
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return floatValue();
            case 1:
                return floatValue();
            case 2:
                return canChange();
            default:
                return canChange();
        }
    }
}

/*
 * Provides no-argument callbacks over one e0.b1_2 state, with the flag given at construction
 * picking the action in p. Flags 0, 5, 19 and any flag above 20 return a debug string from
 * describeState. Flags 1 to 4, 6 to 14 and 20 write the state through toggleState and return Unit.
 * Flag 15 returns the value as a List, and 16 to 18 return it as a Double. Each helper switches on
 * the same flag, so the state's value type must fit the flag or a cast fails.
 */
package app.actions;

import app.colorpicker.ChartUtils;
import app.expr.ui.MediaGridKt;
import app.selector.TreeLayout;

import compose.runtime.internal.r2_2;

import java.util.List;

public final class StateLambda extends na.j_2 implements ma.a_2 {
    /**
     * Fixed at construction and read by p and each helper. A helper's default branch serves
     * whatever flags remain for it: 21 and up for describeState, 20 for toggleState, 18 for
     * getDoubleValue.
     */
    public final int $flag;
    public final e0.b1_2 $state;

    public StateLambda(e0.b1_2 state, int i) {
        super(0);
        this.$flag = i;
        this.$state = state;
    }

    public final String describeState() {
        int i = this.$flag;
        e0.b1_2 flag = this.$state;
        switch (i) {
            case 0:
                return "onExpansionChange called expanded = " + ((Boolean) flag.getValue()).booleanValue();
            case 5:
                // Static read kept for class initialization.
                float f = MediaGridKt.DefaultSize;
                return ">>> selecting index: " + ((Number) flag.getValue()).intValue() + "}";
            case 19:
                StringBuilder sb = new StringBuilder("Stopped fling on ");
                Object value = flag.getValue();
                // A null value prints 0 in place of a hash code.
                return sb.append(value != null ? value.hashCode() : 0).toString();
            default:
                // Flags 21 and up expect the state to hold the world view state; any other content
                // fails the cast.
                return "update dimensions: " + ((com.bravotec.pap2.ui.world.WorldViewState) flag.getValue()).dimensions;
        }
    }

    public final void toggleState() {
        int i = this.$flag;
        e0.b1_2 flag = this.$state;
        switch (i) {
            case 1:
                float f = MediaGridKt.DefaultSize;
                flag.setValue(Boolean.TRUE);
                return;
            case 2:
                float f2 = MediaGridKt.DefaultSize;
                flag.setValue(Boolean.FALSE);
                return;
            case 3:
                // Flips the stored boolean; flag 8 does the same.
                flag.setValue(Boolean.valueOf(!((Boolean) flag.getValue()).booleanValue()));
                return;
            case 4:
                flag.setValue(Boolean.TRUE);
                return;
            case 6:
                flag.setValue(Boolean.TRUE);
                return;
            case 7:
                flag.setValue(Boolean.FALSE);
                return;
            case 8:
                flag.setValue(Boolean.valueOf(!((Boolean) flag.getValue()).booleanValue()));
                return;
            case 9:
                // Steps back one place in a cycle of four: 0 becomes 3, 3 becomes 2, and 1 becomes
                // 0.
                flag.setValue(Integer.valueOf((((Number) flag.getValue()).intValue() + 3) % 4));
                return;
            case 10:
                flag.setValue(0);
                return;
            case 11:
                flag.setValue(15);
                return;
            case 12:
                // Swaps 0 and 1: 0 becomes 1 and 1 becomes 0.
                flag.setValue(Integer.valueOf(1 - ((Number) flag.getValue()).intValue()));
                return;
            case 13:
                // Flags 13 and 14 write through ChartUtils.setFlag, with true and false, rather
                // than setting the value directly.
                ChartUtils.setFlag(flag, true);
                return;
            case 14:
                ChartUtils.setFlag(flag, false);
                return;
            default:
                // Flag 20 lands here: after a read of TreeLayout.nodeSize it stores false.
                float f3 = TreeLayout.nodeSize;
                flag.setValue(Boolean.FALSE);
                return;
        }
    }

    /**
     * All three branches read the state as a Number and widen it, so an Integer 3 yields 3.0.
     */
    public final Double getDoubleValue() {
        int i = this.$flag;
        r2_2 readableState = this.$state;
        switch (i) {
            case 16:
                return Double.valueOf(((Number) readableState.getValue()).doubleValue());
            case 17:
                return Double.valueOf(((Number) readableState.getValue()).doubleValue());
            default:
                return Double.valueOf(((Number) readableState.getValue()).doubleValue());
        }
    }

    @Override
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$flag) {
            case 0:
                return describeState();
            case 1:
                toggleState();
                return unit;
            case 2:
                toggleState();
                return unit;
            case 3:
                toggleState();
                return unit;
            case 4:
                toggleState();
                return unit;
            case 5:
                return describeState();
            case 6:
                toggleState();
                return unit;
            case 7:
                toggleState();
                return unit;
            case 8:
                toggleState();
                return unit;
            case 9:
                toggleState();
                return unit;
            case 10:
                toggleState();
                return unit;
            case 11:
                toggleState();
                return unit;
            case 12:
                toggleState();
                return unit;
            case 13:
                toggleState();
                return unit;
            case 14:
                toggleState();
                return unit;
            case 15:
                // Unchecked cast: the state must hold a List, or this fails.
                return (List) this.$state.getValue();
            case 16:
                return getDoubleValue();
            case 17:
                return getDoubleValue();
            case 18:
                return getDoubleValue();
            case 19:
                return describeState();
            case 20:
                toggleState();
                return unit;
            default:
                return describeState();
        }
    }
}

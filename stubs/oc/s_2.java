package oc;

import alignment.AlignmentSpec;

/**
 * Stand-in (stubs/) for Alignment.Companion under its obfuscated name, read from what its callers
 * name each field: z TopStart, C Center, G CenterVertically, B CenterStart, E CenterEnd, D
 * BottomCenter, A BottomEnd.
 */
public final class s_2 extends alignment.AlignmentConstants {
    public static final AlignmentSpec z = TOP_START;
    public static final AlignmentSpec C = CENTER;
    public static final AlignmentSpec G = CenterVertically;
    public static final AlignmentSpec B = centerStart;
    public static final AlignmentSpec E = CENTER_END;
    public static final AlignmentSpec D = new AlignmentSpec("BottomCenter", 0f, 1f, 0f);
    public static final AlignmentSpec A = BOTTOM_END;

    private s_2() {
    }
}

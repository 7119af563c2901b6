package alignment;

/**
 * Stand-in (stubs/) for Alignment.Companion and Arrangement's common values under the names the
 * files use: two-axis alignments (TopStart, Center, ...), one-axis ones (Start, CenterVertically,
 * ...) and the layouts' defaults (a box aligns TopStart, a column Start, a row Top).
 */
public class AlignmentConstants {
    public static final AlignmentSpec TOP_START = AlignmentSpec.both("TopStart", -1f, -1f);
    public static final AlignmentSpec topStart = TOP_START;
    public static final AlignmentSpec boxAlignment = TOP_START;
    public static final AlignmentSpec CENTER = AlignmentSpec.both("Center", 0f, 0f);
    public static final AlignmentSpec Center = CENTER;
    public static final AlignmentSpec textAlignment = CENTER;
    public static final AlignmentSpec centerStart = AlignmentSpec.both("CenterStart", -1f, 0f);
    public static final AlignmentSpec CENTER_END = AlignmentSpec.both("CenterEnd", 1f, 0f);
    public static final AlignmentSpec BOTTOM_END = AlignmentSpec.both("BottomEnd", 1f, 1f);

    public static final AlignmentSpec Start = AlignmentSpec.horizontal("Start", -1f);
    public static final AlignmentSpec horizontalAlign = Start;
    public static final AlignmentSpec CenterHorizontally = AlignmentSpec.horizontal("CenterHorizontally", 0f);
    public static final AlignmentSpec centerHorizontally = CenterHorizontally;
    public static final AlignmentSpec End = AlignmentSpec.horizontal("End", 1f);

    public static final AlignmentSpec Top = AlignmentSpec.vertical("Top", -1f);
    public static final AlignmentSpec verticalAlign = Top;
    public static final AlignmentSpec verticalAlignment = Top;
    public static final AlignmentSpec rowAlignment = Top;
    public static final AlignmentSpec CenterVertically = AlignmentSpec.vertical("CenterVertically", 0f);
    public static final AlignmentSpec CENTER_VERTICALLY = CenterVertically;
    public static final AlignmentSpec centerVertically = CenterVertically;

    /** Arrangement.Top and Arrangement.Start: children packed at the start with no space. */
    public static final AlignmentSpec ARRANGE_TOP = new AlignmentSpec("Arrangement.Top", Float.NaN, -1f, 0f);
    public static final AlignmentSpec ARRANGE_START = new AlignmentSpec("Arrangement.Start", -1f, Float.NaN, 0f);

    protected AlignmentConstants() {
    }
}

package ranges;

/** Stands in for kotlin.ranges.IntRange under a made-up name: a ta.h_2. */
public class GridLine extends ta.h_2 {
    public GridLine(int first, int last) {
        super(first, last);
    }
}

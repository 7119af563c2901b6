package layout;

/** Stands in for kotlin.ranges.IntRange under a made-up name: a ranges.GridLine. */
public class GridLine extends ranges.GridLine {
    public GridLine(int first, int last) {
        super(first, last);
    }
}

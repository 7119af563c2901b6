package ta;

/** Stands in for kotlin.ranges.IntRange under its shrunk name: first..last with step 1, a d_2 (ClosedRange) of Integers. */
public class h_2 extends f_2 implements d_2 {
    public h_2(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public Integer j() {
        return first;
    }

    @Override
    public Integer m() {
        return last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && (isEmpty() && ((h_2) other).isEmpty() || first == ((h_2) other).first && last == ((h_2) other).last);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}

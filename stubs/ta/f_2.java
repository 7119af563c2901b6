package ta;

/** Stands in for kotlin.ranges.IntProgression under its shrunk name: first, last and step, iterated by a g_2. */
public class f_2 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public f_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public g_2 iterator() {
        return new g_2(first, last, step);
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}

package velocity;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose's VelocityTracker under a made-up name: keeps the positions (packed
 * offsets) and times (ms) it is given; calculate() is the speed between the first and the last, in px/s
 * (packed as an Offset of x and y).
 */
public final class VelocityTracker {
    public final ArrayList<long[]> samples = new ArrayList<>();

    public void addPosition(long timeMillis, long position) {
        samples.add(new long[] {timeMillis, position});
    }

    public long calculate() {
        if (samples.size() < 2) {
            return t0.c_2.b;
        }
        long[] first = samples.get(0);
        long[] last = samples.get(samples.size() - 1);
        float seconds = (last[0] - first[0]) / 1000f;
        if (seconds <= 0f) {
            return t0.c_2.b;
        }
        return t0.c_2.pack((t0.c_2.d(last[1]) - t0.c_2.d(first[1])) / seconds,
                (t0.c_2.e(last[1]) - t0.c_2.e(first[1])) / seconds);
    }

    public void resetTracking() {
        samples.clear();
    }
}

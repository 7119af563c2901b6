package clock;

/**
 * The clock that values and sessions stamp their access times with. Its readers inline the read
 * (System.currentTimeMillis) and touch only the shared instance.
 */
public final class Circle {
    public static final Circle instance = new Circle();
    public static final Circle INSTANCE = instance;

    private Circle() {
    }
}

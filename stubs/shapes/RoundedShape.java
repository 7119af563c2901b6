package shapes;

/**
 * Stand-in (stubs/) for Compose's RoundedCornerShape (and CircleShape, at 50 percent): the corner
 * sizes top-start, top-end, bottom-end, bottom-start in dp, or a percent of the smaller side.
 */
public final class RoundedShape implements v.f_2 {
    public static final RoundedShape CIRCLE = new RoundedShape(true, 50, 50, 50, 50);

    public final boolean percent;
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public RoundedShape(boolean percent, float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.percent = percent;
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    public static RoundedShape of(float all) {
        return new RoundedShape(false, all, all, all, all);
    }
}

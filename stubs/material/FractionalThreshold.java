package material;

/** Stand-in (stubs/) for Compose material's FractionalThreshold: a swipe passes at this fraction of the way. */
public final class FractionalThreshold {
    public final float fraction;

    public FractionalThreshold(float fraction) {
        this.fraction = fraction;
    }

    /** The offset at which a swipe from one anchor to the other counts as passed. */
    public float computeThreshold(float fromValue, float toValue) {
        return fromValue + (toValue - fromValue) * fraction;
    }
}

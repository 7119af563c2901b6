package app.compose.range;

/** Stands in for kotlin.ranges.ClosedFloatRange (start..endInclusive of floats) under a made-up name: a ta.b_2. */
public class FloatRange extends ta.b_2 {
    public FloatRange(float start, float endInclusive) {
        super(start, endInclusive);
    }
}

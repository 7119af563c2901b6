package app.styles;

/** Stands in for kotlin.ranges.ClosedFloatingPointRange of floats (a slider's value range) under a made-up name, and is one. */
public interface SliderStyle extends kotlin.ranges.ClosedFloatingPointRange<Float> {
}

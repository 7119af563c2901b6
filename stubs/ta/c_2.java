package ta;

/** Stands in for kotlin.ranges.ClosedFloatingPointRange under its shrunk name: a d_2 (ClosedRange) of floating-point bounds. */
public interface c_2 extends d_2 {
}

package h1;

import java.util.List;

/** Stand-in (stubs/) for Compose's MeasurePolicy under its obfuscated name: b measures. See layout.MeasurePolicy; measure.MeasurePolicy is another name of it. */
public interface f0_2 extends measure.MeasurePolicy {
    g0_2 b(i0_2 scope, List measurables, long constraints);
}

/*
 * Builds a GridTickDrawer over the range 0 to 10, with evaluators that return their input. It
 * draws ticks into a DrawScope proxy that does nothing, and a QuintFunction records the pixel and
 * value of each tick. The ticks are expected at 0, 5 and 10.
 */
package app.selector;

import static org.junit.Assert.assertEquals;

import functions.Evaluator;
import functions.QuintFunction;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GridTickDrawerTest {
    @Test
    public void ticksFallOnTheScaleStepsWhereTheWindowPutsThem() {
        // Both evaluators given to the drawer pass their input through unchanged, so the recorded
        // values are the raw scale numbers.
        Evaluator identity = new Evaluator() {
            @Override
            public Object invoke(Object value) {
                return value;
            }
        };
        // The window is centred on 5 and 10 wide, over 100 pixels, with labels 10 pixels high.
        GridTickDrawer drawer = new GridTickDrawer(kotlin.ranges.RangesKt.rangeTo(0.0d, 10.0d), 5.0d, 10.0d,
                identity, identity, 100f, 10f);
        // Every call on this proxy returns null, so no drawing takes place and only the callback's
        // records are checked.
        drawing.DrawScope scope = (drawing.DrawScope) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {drawing.DrawScope.class}, (proxy, method, args) -> null);
        List<Object> ticks = new ArrayList<>();
        drawer.drawTicks(scope, 5.0d, new QuintFunction() {
            @Override
            public Object invoke(Object drawScope, Object pixel, Object value, Object decade, Serializable density) {
                // Only the pixel and the value are kept; the decade and density arguments are
                // ignored.
                ticks.add(Arrays.asList(pixel, value));
                return null;
            }
        });
        // The window spans 0 to 10 over 100 pixels, so each unit is 10 pixels and value 5 lands at
        // pixel 50.
        assertEquals(Arrays.asList(Arrays.asList(0f, 0.0d), Arrays.asList(50f, 5.0d), Arrays.asList(100f, 10.0d)), ticks);
    }
}

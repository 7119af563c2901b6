/*
 * Holds the two integer options for the halftone shader, each defaulting to 0. Sampling maps 0 to
 * fixed and 1 to continuous. Style maps 0 to Dots, 1 to Hex Dots, 2 to Lines and 3 to Concentric
 * Lines. The keys are the values the shader's switch statements test, so renumbering them here
 * changes which branch runs.
 */
package app.effects6;

import expr.FilterConfig;
import expr.IntType;
import maps.MapUtils;
import pairs.Flow;

import java.util.Map;

public abstract class HalftoneOptions {
    public static final FilterConfig sampling;
    public static final FilterConfig style;

    static {
        Object companion = FilterConfig.defaultTags;
        IntType intType = IntType.INSTANCE;
        Integer num = 0;
        Integer num1 = 1;
        Map<Integer, String> map = MapUtils.mapOf(new Flow[]{new Flow(num, "fixed"), new Flow(num1, "continuous")});
        // Both configs pass the same trailing integer and the same null slots. They differ only in
        // name and label map.
        sampling = new FilterConfig("sampling", intType, num, null, null, null, null, null, null, null, null, null, map, null, null, null, null, null, null, null, null, 1073737720);
        Integer num2 = 2;
        Integer num3 = 3;
        Map<Integer, String> map2 = MapUtils.mapOf(new Flow[]{new Flow(num, "Dots"), new Flow(num1, "Hex Dots"), new Flow(num2, "Lines"), new Flow(num3, "Concentric Lines")});
        style = new FilterConfig("style", intType, num, null, null, null, null, null, null, null, null, null, map2, null, null, null, null, null, null, null, null, 1073737720);
    }
}

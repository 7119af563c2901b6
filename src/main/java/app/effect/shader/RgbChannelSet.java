/*
 * A struct type with the same six field names as HslChannelSet, in the same order, but each typed
 * as double. It is shared as INSTANCE, and createFields builds the fields as name/type pairs.
 */
package app.effect.shader;

import app.imagefx.ui.UiUtilsKt;
import expr.DoubleType;
import expr.StructType;
import java.util.List;

public final class RgbChannelSet extends StructType {

    public static final RgbChannelSet INSTANCE = new RgbChannelSet();

    public RgbChannelSet() {
        super(createFields());
    }

    private static List createFields() {
        return UiUtilsKt.listOfAll(
                new kotlin.Pair("red", DoubleType.INSTANCE),
                new kotlin.Pair("green", DoubleType.INSTANCE),
                new kotlin.Pair("blue", DoubleType.INSTANCE),
                new kotlin.Pair("hue", DoubleType.INSTANCE),
                new kotlin.Pair("saturation", DoubleType.INSTANCE),
                new kotlin.Pair("luminance", DoubleType.INSTANCE)
        );
    }

}

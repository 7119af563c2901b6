package app.effect.shader;

import app.core.Flow;
import app.imagefx.ui.UiUtilsKt;
import expr.DoubleType;
import expr.StructType;
import java.util.List;

/**
 * Same six field names and order as HslChannelSet, but each field holds a double.
 */
public final class RgbChannelSet extends StructType {

    public static final RgbChannelSet INSTANCE = new RgbChannelSet();

    public RgbChannelSet() {
        super(createFields());
    }

    private static List createFields() {
        return UiUtilsKt.listOfAll(
                new Flow("red", DoubleType.INSTANCE),
                new Flow("green", DoubleType.INSTANCE),
                new Flow("blue", DoubleType.INSTANCE),
                new Flow("hue", DoubleType.INSTANCE),
                new Flow("saturation", DoubleType.INSTANCE),
                new Flow("luminance", DoubleType.INSTANCE)
        );
    }

}

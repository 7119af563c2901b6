package app.effect.shader;

import app.core.Flow;
import app.imagefx.ui.UiUtilsKt;
import expr.IntType;
import expr.StructType;
import java.util.List;

/**
 * Struct of six integer fields in this fixed order: red, green, blue, hue, saturation, luminance.
 */
public final class HslChannelSet extends StructType {

    public static final HslChannelSet INSTANCE = new HslChannelSet();

    public HslChannelSet() {
        super(createFields());
    }

    private static List createFields() {
        return UiUtilsKt.listOfAll(
                new Flow("red", IntType.INSTANCE),
                new Flow("green", IntType.INSTANCE),
                new Flow("blue", IntType.INSTANCE),
                new Flow("hue", IntType.INSTANCE),
                new Flow("saturation", IntType.INSTANCE),
                new Flow("luminance", IntType.INSTANCE)
        );
    }

}

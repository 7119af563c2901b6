/*
 * A struct type with six integer fields in a fixed order: red, green, blue, hue, saturation and
 * luminance. It is shared as INSTANCE, and createFields builds the fields as name/type pairs.
 */
package app.effect.shader;

import app.imagefx.ui.UiUtilsKt;
import expr.IntType;
import expr.StructType;
import java.util.List;

public final class HslChannelSet extends StructType {

    public static final HslChannelSet INSTANCE = new HslChannelSet();

    public HslChannelSet() {
        super(createFields());
    }

    private static List createFields() {
        return UiUtilsKt.listOfAll(
                new kotlin.Pair("red", IntType.INSTANCE),
                new kotlin.Pair("green", IntType.INSTANCE),
                new kotlin.Pair("blue", IntType.INSTANCE),
                new kotlin.Pair("hue", IntType.INSTANCE),
                new kotlin.Pair("saturation", IntType.INSTANCE),
                new kotlin.Pair("luminance", IntType.INSTANCE)
        );
    }

}

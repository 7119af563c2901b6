/*
 * Defines the brush value struct as five named fields: position as a 2D vector, an up flag, size,
 * color as RGBA and hardness. One shared instance is exposed under two names.
 */
package expr;

/**
 * Schema of brush values.
 **/
public final class BrushSchema extends StructType {
    public static final BrushSchema instance = new BrushSchema();
    public static final BrushSchema INSTANCE = instance;


    public BrushSchema() {
        super(h6.a_2.F0(new kotlin.Pair[]{
            new kotlin.Pair("position", Vec2Type.instance),
            new kotlin.Pair("up", BooleanType.INSTANCE),
            new kotlin.Pair("size", DoubleType.instance),
            new kotlin.Pair("color", RgbaType.instance),
            new kotlin.Pair("hardness", DoubleType.instance)
        }));
    }
}

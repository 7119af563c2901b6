/*
 * Singleton struct type for a material with four fields: intensity and hardness as doubles, an
 * RGBA color and a transform.
 */
package expr;

public final class MaterialType extends StructType {
    public static final MaterialType INSTANCE = new MaterialType();

    public MaterialType() {
        super(h6.a_2.F0(new kotlin.Pair[]{new kotlin.Pair("intensity", DoubleType.instance), new kotlin.Pair("color", RgbaType.instance), new kotlin.Pair("hardness", DoubleType.instance), new kotlin.Pair("transform", TransformType.INSTANCE)}));
    }
}

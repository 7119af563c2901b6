package expr;

public final class MaterialType extends StructType {
    public static final MaterialType INSTANCE = new MaterialType();

    public MaterialType() {
        // The fields, in order, are intensity, color, hardness and transform.
        super(h6.a_2.F0(new ca.f_2[]{new ca.f_2("intensity", DoubleType.instance), new ca.f_2("color", RgbaType.instance), new ca.f_2("hardness", DoubleType.instance), new ca.f_2("transform", TransformType.INSTANCE)}));
    }
}

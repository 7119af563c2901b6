package expr;

/**
 * Schema of brush values.
 **/
public final class BrushSchema extends StructType {
    /**
     * One shared schema. Its fields are position, up, size, color and hardness, in that order.
     */
    public static final BrushSchema instance = new BrushSchema();
    public static final BrushSchema INSTANCE = instance;


    public BrushSchema() {
        super(h6.a_2.F0(new ca.f_2[]{
            new ca.f_2("position", Vec2Type.instance),
            new ca.f_2("up", BooleanType.INSTANCE),
            new ca.f_2("size", DoubleType.instance),
            new ca.f_2("color", RgbaType.instance),
            new ca.f_2("hardness", DoubleType.instance)
        }));
    }
}

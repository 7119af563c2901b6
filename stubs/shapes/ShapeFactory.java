package shapes;

/** Stand-in (stubs/): RoundedCornerShape builders under another holder name; see shapes.RoundedShapes. */
public class ShapeFactory extends RoundedShapes {
    protected ShapeFactory() {
    }
}

package shape;

/** Stand-in (stubs/): the rounded shapes under another holder name; see shapes.RoundedShapes. */
public class RoundedShapes extends shapes.RoundedShapes {
    protected RoundedShapes() {
    }
}

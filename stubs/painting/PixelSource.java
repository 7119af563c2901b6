package painting;

/**
 * Stand-in (stubs/): a name that some files give Compose's Painter (the painter of a drawable,
 * painterResource's result); it is the stand-in Painter x0.b_2 and, like it, draws nothing.
 */
public class PixelSource extends x0.b_2 {
    public PixelSource(Object source) {
        super(source);
    }
}

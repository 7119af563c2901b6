package icons;

/** Stand-in (stubs/) for material-icons' Icons.Filled holder that the Circle icon's getter reads, under a made-up name. */
public final class Circle {
    public static final Circle INSTANCE = new Circle();

    private Circle() {
    }
}

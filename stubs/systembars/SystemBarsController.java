package systembars;

/** Stand-in (stubs/): accompanist's AndroidSystemUiController under a made-up name; the one class is i4.a_2. */
public class SystemBarsController extends i4.a_2 {
    public SystemBarsController(android.view.View view, android.view.Window window) {
        super(view, window);
    }
}

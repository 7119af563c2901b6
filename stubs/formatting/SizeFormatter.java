package formatting;

/** Stand-in (stubs/) for Compose's Size.toString under a made-up name: the text of a packed Size (see t0.f_2). */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String format(long size) {
        return "Size(" + t0.f_2.d(size) + ", " + t0.f_2.b(size) + ")";
    }
}

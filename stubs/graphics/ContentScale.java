package graphics;

/** Stand-in (stubs/) for Compose's ContentScale under a made-up name: how an image is scaled into its bounds (the stand-in draws nothing). */
public final class ContentScale {
    public static final ContentScale Fit = new ContentScale("Fit");

    public final String name;

    private ContentScale(String name) {
        this.name = name;
    }
}

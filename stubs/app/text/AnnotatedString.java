package app.text;

/** Stand-in (stubs/) for Compose's AnnotatedString under a made-up name: the plain text the text-field lambdas read. */
public final class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }
}

package app.text;

/** Stand-in (stubs/) for Compose's MultiParagraphIntrinsics under a made-up name: the text it measures. */
public final class ParagraphIntrinsicsInfo {
    public final AnnotatedString annotatedString;

    public ParagraphIntrinsicsInfo(AnnotatedString annotatedString) {
        this.annotatedString = annotatedString;
    }
}

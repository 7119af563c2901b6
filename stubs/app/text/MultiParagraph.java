package app.text;

import java.util.ArrayList;

/** Stand-in (stubs/) for Compose's MultiParagraph under a made-up name: the whole text and its paragraphs in order. */
public final class MultiParagraph {
    public final ParagraphIntrinsicsInfo intrinsics;
    public final ArrayList paragraphInfoList;

    public MultiParagraph(ParagraphIntrinsicsInfo intrinsics, ArrayList paragraphInfoList) {
        this.intrinsics = intrinsics;
        this.paragraphInfoList = paragraphInfoList;
    }
}

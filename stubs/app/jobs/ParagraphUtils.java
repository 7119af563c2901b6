package app.jobs;

import app.text.ParagraphInfo;
import java.util.List;

/** Stand-in (stubs/) for Compose's findParagraphByIndex under a made-up name. */
public final class ParagraphUtils {
    private ParagraphUtils() {
    }

    /** The index of the paragraph whose [startIndex, endIndex) holds the offset; the last one for the text's end. */
    public static int findParagraphByIndex(int index, List paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (((ParagraphInfo) paragraphs.get(mid)).endIndex <= index) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}

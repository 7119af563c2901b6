package paragraph;

import android.graphics.Paint;
import java.util.List;
import text.TextStyling;
import textstyle.FontResolver;
import units.Density;

/**
 * Stand-in (stubs/) for Compose's ParagraphIntrinsics under a made-up name: the text with the paint it is
 * measured with. The stand-in style carries no font size, so the paint takes Compose's default of 14sp.
 */
public final class TextLayoutInput {
    public final String text;
    public final Paint paint = new Paint();

    public TextLayoutInput(TextStyling style, FontResolver fontFamilyResolver, Density density, String text, List spanStyles, List placeholders) {
        this.text = text;
        paint.setTextSize(14.0f * density.getFontScale() * density.getDensity());
    }

    /** The min intrinsic width: the width of the widest word, where the text may break. */
    public float measure() {
        float widest = 0.0f;
        for (String word : text.split("\\s+")) {
            widest = Math.max(widest, paint.measureText(word));
        }
        return widest;
    }
}

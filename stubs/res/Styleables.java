package res;

import com.bravotec.cymevia.R;

/**
 * Stand-in (stubs/) for the text appearance styleables of the material library's R under a made-up name, in
 * the index order that ui.textappearance.TextAppearance reads: 0-11 the platform attributes, 12 fontFamily,
 * 13 fontVariationSettings, 14 textAllCaps, 15 textLocale; LETTER_SPACING holds android:letterSpacing at 0.
 */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = {
        android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
        android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor,
        android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
        android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps,
        R.attr.textLocale
    };

    public static final int[] LETTER_SPACING = R.styleable.MaterialTextAppearance;

    private Styleables() {
    }
}

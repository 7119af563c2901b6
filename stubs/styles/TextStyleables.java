package styles;

import com.bravotec.cymevia.R;

/**
 * Stands in for the material library's text styleables under a made-up name: textView is MaterialTextView
 * (0 android:textAppearance, 1 android:lineHeight, 2 lineHeight), textAppearance is MaterialTextAppearance
 * (0 android:letterSpacing, 1 android:lineHeight, 2 lineHeight).
 */
public final class TextStyleables {
    public static final int[] textView = R.styleable.MaterialTextView;
    public static final int[] textAppearance = R.styleable.MaterialTextAppearance;

    private TextStyleables() {
    }
}

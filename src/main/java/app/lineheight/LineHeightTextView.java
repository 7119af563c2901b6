/*
 * Text view that sets its line height from styled attributes, both when it is built and whenever a
 * text appearance is set. The constructor checks the view's own attributes for a line height. Only
 * when none resolves does it apply the one from the text appearance those attributes reference,
 * through applyLineHeight. resolveDimensionPixels is shared by both paths: it tries attribute
 * indices in order and follows theme attribute references. Both paths are skipped when b_2.D0
 * returns false for textAppearanceLineHeightEnabled.
 */
package app.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravotec.cymevia.R;

import n6.b_2;

import styles.TextStyleables;

import theme.LightTools;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // getContext() below returns this wrapped context and its theme, not the caller's context.
        super(LightTools.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        Context themedContext = getContext();
        if (b_2.D0(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attrs, TextStyleables.textView, android.R.attr.textViewStyle, 0);
            // Indices 1 then 2 are tried, and -1 means neither gave a dimension. A value found
            // here is not applied; it only decides whether the fallback runs.
            int resolveDimensionPixels = resolveDimensionPixels(themedContext, obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();

            boolean hasLineHeight = resolveDimensionPixels != -1;
            if (!hasLineHeight) {
                // No line height on the view itself: take the one of its text appearance.
                boolean hasAppearance = false;
                // The attributes are read again because the first array was already recycled.
                // Index 0 is taken as a resource id, or -1 when unset.
                TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attrs, TextStyleables.textView, android.R.attr.textViewStyle, 0);
                int resourceId = obtainStyledAttributes2.getResourceId(0, -1);
                obtainStyledAttributes2.recycle();
                if (resourceId != -1) {
                    hasAppearance = true;
                }
                if (hasAppearance) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among indices, tried in order. Example: with
     * indices (1, 2) and index 1 unset, getDimensionPixelSize gives -1, so index 2 is tried. If
     * both are unset, or no indices are passed, -1 is returned.
     */
    public static int resolveDimensionPixels(Context context, TypedArray typedArray, int... indices) {
        int pixels = -1;
        for (int i = 0; i < indices.length && pixels < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // Type 2 is a theme attribute reference, resolved against the context's theme.
            if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                pixels = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                pixels = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return pixels;
    }

    public final void applyLineHeight(int styleResId, Resources.Theme theme) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(styleResId, TextStyleables.textAppearance);
        int resolveDimensionPixels = resolveDimensionPixels(getContext(), obtainStyledAttributes, 1, 2);
        obtainStyledAttributes.recycle();
        // A negative result means no line height was found, so the current one is kept.
        if (resolveDimensionPixels >= 0) {
            setLineHeight(resolveDimensionPixels);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int styleRes) {
        super.setTextAppearance(context, styleRes);
        // This runs after the superclass call, so the line height from styleRes is the last one
        // set.
        if (b_2.D0(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(styleRes, context.getTheme());
        }
    }
}

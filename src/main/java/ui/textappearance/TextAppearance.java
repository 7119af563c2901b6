/*
 * Reads text styling from a style resource and applies it to a TextPaint: size, colour, shadow,
 * letter spacing and typeface. The typeface comes from a font resource when FontLoader can load it
 * at once, otherwise from the named family or a generic family combined with textStyle. fetchFont
 * can finish asynchronously through StyledFontCallback, and applyFont wraps the caller's callback
 * in FontPaintCallback so the paint is updated when the font arrives. The font and fontLoaded
 * fields are shared across these methods; once fontLoaded is true, later loads reuse the cached
 * font.
 */
package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.expr.ui.ParameterSets;

import app.colorpicker.CoroutineScopes;

import app.imagefx.ui.UiUtilsKt;

import compat.FontLoader;

import res.Styleables;

public final class TextAppearance {
    public float textSize;
    public final int typefaceFamily;
    public Typeface font;
    public final String fontFamilyName;
    public final int fontResourceId;
    public boolean fontLoaded = false;
    public ColorStateList textColor;
    public final ColorStateList textColorLink;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final int textStyle;

    public TextAppearance(Context context, int resId) {
        TypedArray typedArray = context.obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
        textSize = (float) typedArray.getDimension(0, 0);
        textColor = CoroutineScopes.resolveColorStateList(context, typedArray, 3);
        CoroutineScopes.resolveColorStateList(context, typedArray, 4);
        CoroutineScopes.resolveColorStateList(context, typedArray, 5);
        textStyle = typedArray.getInt(2, 0);
        typefaceFamily = typedArray.getInt(1, 1);
        // When index 12 holds a value, it is used for both the resource id and the family name;
        // otherwise index 10 is used for both.
        fontResourceId = typedArray.getResourceId(typedArray.hasValue(12) ? 12 : 10, 0);
        fontFamilyName = typedArray.getString(typedArray.hasValue(12) ? 12 : 10);
        typedArray.getBoolean(14, false);
        textColorLink = CoroutineScopes.resolveColorStateList(context, typedArray, 6);
        shadowDx = typedArray.getFloat(7, 0);
        shadowDy = typedArray.getFloat(8, 0);
        shadowRadius = typedArray.getFloat(9, 0);
        typedArray.recycle();
        TypedArray letterSpacingArray = context.obtainStyledAttributes(resId, Styleables.LETTER_SPACING);
        // When the attribute is absent, applyTypefaceToPaint leaves the paint's existing letter
        // spacing untouched.
        hasLetterSpacing = letterSpacingArray.hasValue(0);
        letterSpacing = letterSpacingArray.getFloat(0, 0);
        letterSpacingArray.recycle();
    }

    public final void resolveTypeface() {
        // Fallback order: keep an existing font, then try the named family, then pick a generic
        // family. For example, no family name, typefaceFamily 3 and a bold textStyle give a bold
        // MONOSPACE.
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, textStyle);
        }
        if (font == null) {
            switch (typefaceFamily) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            // The style is applied after the switch so that every generic fallback carries
            // textStyle.
            font = Typeface.create(font, textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        // Every path through this method ends with fontLoaded set to true, so at most one real
        // load is attempted.
        if (fontLoaded) {
            return font;
        }
        if (!context.isRestricted()) {
            try {
                font = FontLoader.loadFont(context, fontResourceId, new TypedValue(), 0, null, false, false);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                    fontLoaded = true;
                    return font;
                }
            } catch (UnsupportedOperationException
                    | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        resolveTypeface();
        fontLoaded = true;
        return font;
    }

    public final void fetchFont(Context context, ParameterSets callback) {
        // When the resource loads immediately, loadTypeface sets fontLoaded and the callback fires
        // at once with fromCache true. The asynchronous path is reached only for a nonzero resId
        // that is not yet loaded.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int resId = fontResourceId;
        TypedValue value = new TypedValue();
        // A zero resId means there is no font resource, so the already resolved fallback font is
        // reported as final.
        if (resId == 0) fontLoaded = true;
        if (fontLoaded) {
            callback.onFontRetrieved(font, true);
            return;
        }
        try {
            // The bridge applies textStyle and sets fontLoaded before forwarding the result to the
            // caller's callback.
            ParameterSets bridgeCallback = new StyledFontCallback(this, callback);
            if (context.isRestricted()) bridgeCallback.failAsync(-4);
            else FontLoader.loadFont(context, resId, value, 0, bridgeCallback, false, false);
        } catch (Resources.NotFoundException e) {
            // Both failure paths mark the font as loaded, so later fetchFont calls report the
            // resolved fallback immediately instead of retrying.
            fontLoaded = true;
            callback.onFontFailed(1);
        } catch (Exception e2) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e2);
            fontLoaded = true;
            callback.onFontFailed(-3);
        }
    }

    public final void applyFont(Context context, TextPaint paint, ParameterSets callback) {
        // In the first branch the paint is set once and the callback is never invoked. In the
        // second, the paint receives the fallback now and is updated again through
        // FontPaintCallback when fetchFont completes.
        if (hasFontResource(context)) {
            Typeface typeface = loadTypeface(context);
            applyTypefaceToPaint(context, paint, typeface);
        } else {
            resolveTypeface();
            Typeface font = this.font;
            applyTypefaceToPaint(context, paint, font);
            fetchFont(context, new FontPaintCallback(this, context, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface font) {
        Configuration configuration = context.getResources().getConfiguration();
        Typeface newFont = UiUtilsKt.adjustTypefaceWeight(configuration, font);
        // When the weight adjustment returns null, the caller's font is used unchanged.
        if (newFont != null) {
            font = newFont;
        }
        paint.setTypeface(font);
        // Style bits requested but missing from the typeface are faked on the paint.
        int style = ~font.getStyle() & textStyle;
        // For example, textStyle BOLD_ITALIC (3) on a typeface that is only BOLD (1) gives ~1 & 3
        // = 2, so only italic is faked, with a skew of -0.25.
        paint.setFakeBoldText((style & Typeface.BOLD) != 0);
        paint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * Attempts the load with FontLoader's final flag set to true, unlike loadTypeface, and keeps
     * only the result's non-null status. A zero resId or a restricted context returns false
     * without loading.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int resId = fontResourceId;
        if (resId != 0) {
            TypedValue typedValue = new TypedValue();
            if (!context.isRestricted()) {
                typeface = FontLoader.loadFont(context, resId, typedValue, 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyTextAppearance(Context context, TextPaint paint, ParameterSets callback) {
        // The font is settled before colours, and the colours are looked up against the paint's
        // drawableState, falling back to each list's default colour.
        applyFont(context, paint, callback);
        ColorStateList colors = textColor;
        // This value is 0xFF000000, opaque black, used when the appearance defines no text colour.
        int fallback = -16777216;
        int color = colors != null ? colors.getColorForState(paint.drawableState, colors.getDefaultColor()) : fallback;
        paint.setColor(color);
        ColorStateList link = textColorLink;
        // The shadow colour uses the same state lookup on textColorLink, and 0 (fully transparent)
        // when that list is null.
        int shadowColor = link != null ? link.getColorForState(paint.drawableState, link.getDefaultColor()) : 0;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
}

package ui;

/**
 * The font family that a font item (app.changelog.NamedItem: a display name and a font file under
 * assets/fonts) keeps once its font is loaded. The font parameter's dropdown (app.delayed.ContentLambda2
 * kind 2) sets it; the family it builds, t1.y_2 (FontListFontFamily), is one.
 */
public interface ItemCallback {
}

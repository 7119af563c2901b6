package androidx.compose.ui.graphics;

import graphics.ColorStore;
import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose's colour functions and graphicsLayer under their obfuscated holder
 * name: d Color(argb long), f Color(r, g, b), e Color(r, g, b, a) with Kotlin's default mask, l
 * compositeOver, s toArgb, m and n graphicsLayer. Colours are packed as graphics.ColorStore says.
 */
public final class a_2 {
    private a_2() {
    }

    public static long d(long argb) {
        return ColorStore.argb((int) argb);
    }

    public static long f(int red, int green, int blue) {
        return ColorStore.argb(0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
    }

    /** Color(red, green, blue, alpha, colorSpace) with defaults: bit 8 of the mask leaves alpha at 1. */
    public static long e(float red, float green, float blue, float alpha, int mask) {
        return ColorStore.of(red, green, blue, (mask & 8) != 0 ? 1f : alpha);
    }

    public static long l(long foreground, long background) {
        return ColorStore.compositeOver(foreground, background);
    }

    public static int s(long color) {
        return ColorStore.toArgb(color);
    }

    public static AbstractModifier m(Modifier modifier, Object block) {
        return ModifierElement.on(modifier, "graphicsLayer", block);
    }

    public static AbstractModifier n(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float translationY, Object shape, int mask) {
        return ModifierElement.on(modifier, "graphicsLayer", scaleX, scaleY, alpha, translationX, translationY, shape);
    }

    /** graphicsLayer(scaleX, scaleY, alpha, translationX, shape, clip) with Kotlin's default mask. */
    public static AbstractModifier n(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            Object shape, boolean clip, int mask) {
        return n(modifier, scaleX, scaleY, alpha, translationX, 0f, shape, mask);
    }
}

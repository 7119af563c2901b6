/*
 * Two modes, Palette and Dithering, whose ordinals follow declaration order, so Palette is 0.
 */
package app.effects2;

public enum DitherMode {
    Palette,
    Dithering
}

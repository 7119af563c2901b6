/*
 * Four selector modes: a preset grid and RGB, HSL and HSLuv variants marked 3SEL.
 */
package app.selector;

public enum PresetMode {
    GRID_PRESETS,
    RGB_3SEL,
    HSL_3SEL,
    HSLUV_3SEL
}

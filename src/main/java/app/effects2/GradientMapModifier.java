/*
 * A "gradient map" modifier over GradientMapEffect, with default params and an empty list.
 */
package app.effects2;

import app.effect.shader.GradientMapEffect;
import collections.EmptyList;
import collections.MapUtils;
import core.Flow;

public final class GradientMapModifier extends ModifierEffect {
    public GradientMapModifier(EditSession editSession) {
        super(editSession, "gradient map", GradientMapEffect.INSTANCE, MapUtils.mapOf(buildParams()), EmptyList.INSTANCE);
        int i = 1 & 2;
    }

    private static Flow[] buildParams() {
        // The defaults are intensity 1.0, the first spectrum palette's expression as the gradient,
        // and procedural off.
        return new Flow[]{new Flow("intensity", Double.valueOf(1.0d)), new Flow("gradient", ((SourceImage) ColorPalettes.spectrumPalettes.get(0)).expr), new Flow("procedural", Boolean.FALSE)};
    }
}

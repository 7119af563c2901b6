/*
 * Defines the "anti alias" preview effect: it hands the edit session, the shared PixelateFilter, a
 * parameter map with count 2 and procedural true, and a pixelate expression to
 * PreviewModifierEffect, then marks the effect as Pro-tier.
 */
package app.effects2;

import billing.Availability;

public final class AntiAliasEffect extends PreviewModifierEffect {
    public AntiAliasEffect(EditSession editSession) {
        super(editSession, "anti alias", app.shader.pixelate.PixelateFilter.INSTANCE,
                da.b0_2.o1(new ca.f_2[] {new ca.f_2("count", 2), new ca.f_2("procedural", Boolean.TRUE)}),
                "(pixelate (rounded-rectangle-gradient  :shapeAspectRatio 0.001 :roundness 0.07843979134047326 :viewTransform (mat3 (vec3 0.7388592 -0.5062358 0.0) (vec3 0.5062358 0.7388592 -0.0) (vec3 -0.0 0.0 1.0)) :hardness 0.9108909260142937) :modelTransform (mat3 (vec3 0.108219385 0.0 0.0) (vec3 0.0 0.108219385 -0.0) (vec3 -0.0 0.0 1.0)))");
        this.tier = Availability.Pro;
    }
}

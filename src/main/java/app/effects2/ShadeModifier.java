/*
 * Shade modifier with preset intensity 0.1, specular 0.0, delta 0.01 and procedural true, plus a
 * light transform that is the identity except for its last vector (0, 0, -10, 1). Its preview
 * fallback applies shade to a procedural point-gradient image view, with a rotated light transform
 * and specular 0.45.
 */
package app.effects2;

import linalg.FloatRect;
import linalg.Mat4;
import render.effect.ShadeEffect;

public final class ShadeModifier extends PreviewModifierEffect {
    public ShadeModifier(EffectModel effectModel) {
        super(effectModel, "shade", ShadeEffect.instance, da.b0_2.o1(new ca.f_2[]{new ca.f_2("intensity", Double.valueOf(0.1d)), new ca.f_2("specular", Double.valueOf(0.0d)), new ca.f_2("delta", Double.valueOf(0.01d)), new ca.f_2("lightSourceTransform", new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(0.0f, 0.0f, -10.0f, 1.0f))), new ca.f_2("procedural", Boolean.TRUE)}), "(shade (image-view  :image (point-gradient  :viewTransform (mat3 (vec3 0.5 0.0 0.0) (vec3 0.0 0.5 0.0) (vec3 -0.0 0.0 1.0)) :procedural #t) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba 0.0 0.0 0.0 0.0)) :lightSourceTransform (mat4 (vec4 0.33386457 0.0 0.94262105 0.0) (vec4 0.060802188 0.9979175 -0.021535372 0.0) (vec4 -0.94065803 0.06450332 0.33316928 0.0) (vec4 9.40658 -0.6450332 -3.3316927 1.0)) :specular 0.45)");
    }
}

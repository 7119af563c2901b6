/*
 * Holds the parts shared by orbit-trap fractal shaders: GLSL helper functions handed to the
 * renderer as extra inputs, and two snippets that a subclass splices before and after its
 * iteration loop. orbitSetup starts each channel's trap distance at INF and picks up to three trap
 * transforms and trap types through getOrbitModes. threeOrbits then keeps the smallest distance
 * per channel on each iteration. colorEpilogue turns those minima into outCol, either by sampling
 * the source image or through getCombinedColor. The remaining methods supply the effect-maker
 * plumbing for naming, editing, applying and licensing.
 */
package app.fractal;

import app.effect.GLImageProcedure;

import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.ProxyEffect;

import java.util.List;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import app.imagefx.ui.UiUtilsKt;

public abstract class MandelbrotOrbitsBase extends GLImageProcedure implements EffectMaker {
    /**
     * GLSL needs declaration before use, so orbit comes before threeOrbits and getColor before
     * getCombinedColor, each of which calls the earlier one. getColor maps a distance into one of
     * three phase bands, lighting red, green or blue with a raised cosine from 0 to 1. Its channel
     * argument shifts the phase by PI2, so the three channels start in different bands.
     */
    public final List functions;
    // GLSL declarations placed before the orbit iteration
    public final String orbitSetup;
    // GLSL that turns the collected orbit distances into outCol
    public final String colorEpilogue;

    public MandelbrotOrbitsBase(List list) {
        super(list);
        // orbit returns the distance from the transformed point to a trap: type 0 is the origin, 1
        // a ring of radius 5, 2 the x axis, 3 a square outline, 4 a segment from -8 to 8 and 5 a
        // lattice of points. Any other type returns -1, which min then keeps, so that channel is
        // treated as unused. getOrbitModes reads the tens digit as trap type and the units digit
        // as layout: 1 to 3 add a second trap, and 4 to 9 add a second and third. For example, 35
        // gives three squares scaled by 1, 1.5 and 2.25. Modes 60 to 63 pair a point trap with
        // another type, and other modes above 59 leave a single point trap.
        this.functions = UiUtilsKt.listOfNonNull(
                "float orbit(vec2 z, mat3 t, int type) {\n    //return 1.0/(abs(length(z) - 1.0));\n    vec2 tz = tf(t, z);\n    \n    if (type==0) return length(tz);\n    else if (type==1) return abs(length(tz) - 5.);\n    else if (type==2) return abs(tz.y);\n    else if (type==3) return abs(max(abs(tz.x), abs(tz.y)) - 5.); \n    else if (type==4) return sdSegment(tz, vec2(-8.0, 0.0), vec2(8.0, 0.0));\n    else if (type==5) return length(fract(tz)-0.5)*5.;\n    else return -1.0;\n}        ",
                "void threeOrbits(inout vec3 dist, vec2 z, mat3 t1, mat3 t2, mat3 t3, vec3 modes) {\n        dist.x = min(dist.x, orbit(z, t1, int(modes.x)));\n        dist.y = min(dist.y, orbit(z, t2, int(modes.y)));\n        dist.z = min(dist.z, orbit(z, t3, int(modes.z))); \n}        ",
                "vec3 getColor(float d, float offset, float channel) {\n    float x = mod(d+offset + channel*PI2 + PI, PI2*3.0);\n    if (x<PI2) return vec3(-0.5*cos(x)+0.5, 0.0, 0.0);\n    else if (x<PI4) return vec3(0.0, -0.5*cos(x-PI2)+0.5, 0.0);\n    else return vec3(0.0, 0.0, -0.5*cos(x-PI4)+0.5);\n}        ",
                "    vec4 getCombinedColor(vec3 orbDist, float colorPower, float offset, vec4 color) {\n        if (orbDist.y<0.0 && orbDist.z<0.0) {\n            float dd = pow(orbDist.x, colorPower)+offset;\n            float k = 0.5+0.5*cos(dd);\n            vec3 rndCol = vec3(sin(dd*3.333), sin(dd*4.3434), sin(dd*3.88434));\n            vec3 baseCol = color.rgb;// * cos(dd*6.343771);\n            return vec4(mix(rndCol, baseCol, k), color.a);\n        }\n        else if (orbDist.z<0.0) {\n            float dd = pow(orbDist.x, colorPower)+offset;\n            float dd2 = pow(orbDist.y, colorPower)+offset;\n            float k = 0.5+0.5*cos(dd2);\n            vec3 col1 = color.rgb;\n            vec3 col2 = vec3(sin(dd*3.333), sin(dd*4.3434), sin(dd*3.88434)); //orbDist.y>=0.0 ? getColor(pow(orbDist.y, colorPower)*orbitSize, offset, 1.0) : vec3(0.);\n            return vec4(mix(col2, col1, k), color.a);\n        }\n        else {\n            vec3 col1 = orbDist.x>=0.0 ? getColor(pow(orbDist.x, colorPower), offset, 0.0) : vec3(0.);\n            vec3 col2 = orbDist.y>=0.0 ? getColor(pow(orbDist.y, colorPower), offset, 1.0) : vec3(0.);\n            vec3 col3 = orbDist.z>=0.0 ? getColor(pow(orbDist.z, colorPower), offset, 2.0) : vec3(0.);\n            float similarity = (dot(col1, col2) + dot(col2, col3) + dot(col3, col1))/3.0;\n//                vec3 rgb = mix(color.rgb + col1 + col2 + col3, col1 + col2 + col3, similarity);\n//                vec3 rgb = mix(mix(color.rgb, col1 + col2 + col3, 0.6), col1 + col2 + col3, similarity);\n            vec3 rgb = mix((col1 + col2 + col3)*color.rgb*2.0, col1 + col2 + col3, similarity);\n            return vec4(rgb, color.a);\n        }    \n    }",
                "vec3 getOrbitModes(int mode, mat3 t0, inout mat3 t1, inout mat3 t2, inout mat3 t3) {\n    vec3 modes = vec3(0., -1., -1.);\n    t1 = inverse(t0);\n    float baseMode = float(mode/10);\n    int subMode = mode%10;\n    if (baseMode<=5.0) {\n        modes.x = baseMode; \n        if (subMode==1) { modes.y = baseMode; t2 = inverse(rotation3(PI)*t0); }\n        else if (subMode==2) { modes.y = baseMode; t2 = inverse(translation3(vec2(0.5, 0.0))*t0); }\n        else if (subMode==3) { modes.y = baseMode; t2 = inverse(translation3(vec2(1.0, 0.0))*t0); }\n        else if (subMode>=4) {\n            modes.y = baseMode; modes.z = baseMode;\n            if (subMode==4) { t2 = inverse(rotation3(PI/3.0)*t0); t3 = inverse(rotation3(PI2/3.0)*t0); }\n            else if (subMode==5) { t2 = inverse(scaling3(1.5)*t0); t3 = inverse(scaling3(2.25)*t0); }\n            else if (subMode==6) { t2 = inverse(translation3(vec2(0.0, 2.0))*t0); t3 = inverse(translation3(vec2(0.0, -2.0))*t0); }\n            else if (subMode==7) { t2 = inverse(translation3(0.25*vec2(-SQRT3_2, -1.0))*t0); t3 = inverse(translation3(0.25*vec2(-SQRT3_2, 1.0))*t0); }\n            else if (subMode==8) { t2 = inverse(translation3(0.5*vec2(-SQRT3_2, -1.0))*t0); t3 = inverse(translation3(0.5*vec2(-SQRT3_2, 1.0))*t0); }\n            else if (subMode==9) { t2 = inverse(scaling3(1.5)*translation3(1.0*vec2(-SQRT3_2, -1.0))*t0); t3 = inverse(scaling3(2.25)*translation3(0.5*vec2(-SQRT3_2, 1.0))*t0); }\n        }\n    }\n    else if (mode==60) { modes.x = 0.0; modes.y = 2.0; t2 = inverse(rotation3(PI)*t0); }\n    else if (mode==61) { modes.x = 0.0; modes.y = 1.0; t2 = inverse(rotation3(PI)*t0); }\n    else if (mode==62) { modes.x = 0.0; modes.y = 5.0; t2 = inverse(translation3(vec2(2.0, 0.0))*t0); }\n    else if (mode==63) { modes.x = 0.0; modes.y = 1.0; t2 = inverse(translation3(vec2(2.0, 0.0))*t0); }\n           \n    return modes;\n}  ");

        // Expects mode and transformOrbit to be parameters of the enclosing shader function.
        // orbDist starts at INF so the first min stores the first real distance. modes defaults to
        // (0, -1, -1), leaving the green and blue channels unused unless the mode adds traps.
        orbitSetup =
            """
            vec3 orbDist = vec3(INF);
            mat3 tR = inverse(transformOrbit), tG, tB;
            vec3 modes = getOrbitModes(mode, transformOrbit, tR, tG, tB);""";
        // Expects source_specified, offset, colorPower and color to be in scope. When a source is
        // given, negative (unused) channels count as INF, and the smallest powered distance plus
        // offset becomes dd. The source is then sampled at (sin(3.333 dd), cos(4.3434 dd)).
        // Otherwise getCombinedColor picks its formula by how many channels are in use, judged by
        // whether y and z are negative.
        colorEpilogue =
            """
            vec4 outCol;
            if (source_specified==1) {
                float dd = offset + min(min(orbDist.x>=0.0 ? pow(orbDist.x, colorPower) : INF, orbDist.y>=0.0 ? pow(orbDist.y, colorPower) : INF), orbDist.z>=0.0 ? pow(orbDist.z, colorPower) : INF);
                outCol = __source__(vec2(sin(dd*3.333), cos(dd*4.3434)));
            }
            else {
                outCol = getCombinedColor(orbDist, colorPower, offset, color);
            }""";
    }

    @Override
    public List getExtraInputs() {
        // Returns the list built in the constructor, the same instance on every call.
        return this.functions;
    }

    @Override
    public final String getName2() {
        // The display name is derived from the runtime class, so a subclass reports its own name.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        // Reports the Free tier for this maker.
        return Availability.Free;
    }

    public final EffectMakerDelegate createEditor() {
        // Builds a new delegate around this maker on each call.
        return new EffectMakerDelegate(this);
    }

    @Override
    public final void applyEffect(Effect effect, EditSession session) {
        // Applying is left entirely to the shared handleEffect helper.
        ComposeHelpersKt.handleEffect(effect, session);
    }

    public final ProxyEffect createController() {
        // The controller is licensed at the Plus tier, while getPriceTier reports Free for the
        // maker itself.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public final boolean isLocked() {
        // Always reports locked, whatever the state of the session.
        return true;
    }
}

/*
 * Registers a singleton SdfShape named truchet1-3D. Its distance function tiles space into unit
 * cells and places, in each cell, a joint made of three torus arcs clipped to the cell. The joint
 * is turned to one of six orientations chosen from the cell's integer coordinates. The constructor
 * supplies a radius parameter defaulting to 0.1. getExtraInputs adds GLSL helper functions after
 * the parent's inputs, and getSdfCode returns the sdf text that calls them.
 */
package app.effects4;

import animation.ParamTransformer;
import da.t_2;
import expr.EffectParameters;
import app.imagefx.ui.a_2;

import java.util.List;

public final class Truchet1Shader extends SdfShape {

    public static final Truchet1Shader INSTANCE = new Truchet1Shader();

    public Truchet1Shader() {
        super("truchet1-3D", new ParamTransformer(10, a_2.E0(EffectParameters.radiusParam.withDefault(0.1d))), 2);
    }

    @Override
    public final List<String> getExtraInputs() {
        // sdFullJoint and sdAllCaps fold p into one octant with abs and sort its components
        // ascending with three swaps, so one cylinder or one end sphere stands for all symmetric
        // copies. sdTriJoint clips the union of three tori, each in its own rotated frame offset
        // by (.5, .5, 0), to the cell's box.
        List functions = a_2.F0(new String[]{"float sdFullJoint(vec3 p, float r) {\n    float h = 0.5;\n    p = abs(p);\n    if (p.x>p.y) p.xy = p.yx;\n    if (p.y>p.z) p.yz = p.zy;\n    if (p.x>p.y) p.xy = p.yx;\n    return sdCylinder(p, r, h);\n}                ", "float sdTriJoint(vec3 p, float r) {\n    vec3 qx = vec3(-p.z, -p.y, p.x) - vec3(.5, .5, .0); //y,z\n    vec3 qy = vec3(-p.x, p.z, p.y) - vec3(.5, .5, .0); //-z,x\n    vec3 qz = p - vec3(.5, .5, .0);\n    return opSdIntersection(sdBox(p, vec3(.5)), min(sdTorus(qz, .5, r), min(sdTorus(qy, .5, r), sdTorus(qx, .5, r))));\n}", "float sdAllCaps(vec3 p, float r) {\n    p = abs(p);\n    if (p.x>p.y) p.xy = p.yx;\n    if (p.y>p.z) p.yz = p.zy;\n    if (p.x>p.y) p.xy = p.yx;\n    p -= vec3(.0, .0, .5);\n    return length(p) - r;\n}        "});
        return t_2.W1(super.getExtraInputs(), functions);
    }

    @Override
    public final int getMaxTextureSize() {
        return 128;
    }

    @Override
    public final String getSdfCode() {
        // In sdf, id is the nearest integer point and q is the offset from it. GLSL mod stays
        // non-negative for a positive divisor, so type is 0 to 5. For id (0, 0, 0), 5.55 * 23.32 *
        // 1131.32 ≈ 146422.22 and mod 6 ≈ 4.22, so type 4 uses sdTriJoint(vec3(q.y, -q.z, q.x),
        // r). The 0.8 factor shrinks each distance, and r is half the radius argument.
        return """
                float sdf(vec3 p, float radius) {
                    float r = radius * 0.5;
                    float c = 1.;
                    vec3 q = p - vec3(round(p));
                    vec3 id = round(p);
                    //int type = int(floor(hash31(id)*6.));
                    int type = int(mod((id.x+5.55)*(id.y+23.32)*(id.z+1131.32), 6.));
                    //int type = int(mod((id.y+23.32)*(id.z+1131.32), 6.));
                    //return 0.8 * sdTriJoint(q);
                
                    if (type == 0) return 0.8 * sdTriJoint(q, r);
                    else if (type == 1) return 0.8 * sdTriJoint(q.yzx, r);
                    else if (type == 2) return 0.8 * sdTriJoint(q.zxy, r);
                    else if (type == 3) return 0.8 * sdTriJoint(vec3(-q.x, q.yz), r);
                    else if (type == 4) return 0.8 * sdTriJoint(vec3(q.y, -q.z, q.x), r);
                    else  return 0.8 * sdTriJoint(vec3(q.z, q.x, -q.y), r);
                }           \s""";
    }
}

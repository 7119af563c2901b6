/*
 * Registers a singleton SdfShape named truchet2-3D. Like the first truchet shape, it fills unit
 * cells with joints of three clipped torus arcs in one of six orientations. Unlike it, this shape
 * picks the orientation through hash31 and adds spheres at the cell's face centres. getExtraInputs
 * appends the helpers after the parent's inputs, and getSdfCode returns the sdf that uses them.
 */
package app.effects4;

import animation.ParamTransformer;
import da.t_2;
import expr.EffectParameters;
import app.imagefx.ui.a_2;

import java.util.List;

public final class Truchet2Shader extends SdfShape {

    public static final Truchet2Shader INSTANCE = new Truchet2Shader();

    public Truchet2Shader() {
        super("truchet2-3D", new ParamTransformer(10, a_2.E0(EffectParameters.radiusParam.withDefault(0.1d))), 2);
    }

    @Override
    public final List<String> getExtraInputs() {
        // sdAllCaps fixes its sphere radius at .166 instead of taking r, so the spheres ignore the
        // radius parameter. abs and the three swaps sort p so z is its largest component, and one
        // sphere at (0, 0, .5) then covers all six face centres.
        List functions = a_2.F0(new String[]{"float sdAllCaps(vec3 p) {\n    float r = .166;\n    p = abs(p);\n    if (p.x>p.y) p.xy = p.yx;\n    if (p.y>p.z) p.yz = p.zy;\n    if (p.x>p.y) p.xy = p.yx;\n    p -= vec3(.0, .0, .5);\n    return length(p) - r;\n}        ", "float sdTriJoint(vec3 p, float r) {\n    vec3 qx = vec3(-p.z, -p.y, p.x) - vec3(.5, .5, .0); //y,z\n    vec3 qy = vec3(-p.x, p.z, p.y) - vec3(.5, .5, .0); //-z,x\n    vec3 qz = p - vec3(.5, .5, .0);\n    return opSdIntersection(sdBox(p, vec3(.5)), min(sdTorus(qz, .5, r), min(sdTorus(qy, .5, r), sdTorus(qx, .5, r))));\n}"});
        return t_2.W1(super.getExtraInputs(), functions);
    }

    @Override
    public final int getMaxTextureSize() {
        return 256;
    }

    @Override
    public final String getSdfCode() {
        // hash31 of the cell id sets type, and any value outside 0 to 4 lands in the last branch.
        // The final min unions the scaled joint distance dj with the face spheres, which are not
        // scaled by 0.8.
        return """
                float sdf(vec3 p, float radius) {
                    float r = radius * 0.5;
                    float c = 1.;
                    vec3 q = p - vec3(round(p));
                    vec3 id = round(p);
                    int type = int(floor(hash31(id)*6.));
                    //return 0.8 * sdTriJoint(q);
                
                    float dj;
                    if (type == 0) dj = 0.8 * sdTriJoint(q, r);
                    else if (type == 1) dj = 0.8 * sdTriJoint(q.yzx, r);
                    else if (type == 2) dj = 0.8 * sdTriJoint(q.zxy, r);
                    else if (type == 3) dj = 0.8 * sdTriJoint(vec3(-q.x, q.yz), r);
                    else if (type == 4) dj = 0.8 * sdTriJoint(vec3(q.y, -q.z, q.x), r);
                    else dj = 0.8 * sdTriJoint(vec3(q.z, q.x, -q.y), r);
                    return min(dj, sdAllCaps(q));
                }           \s""";
    }
}

/*
 * Supplies a fixed box with a small box and eight 0.1-radius spheres at each corner; no
 * transformer is passed, and flag 6 makes the base class use its default one.
 */
package app.effects4;

public final class CubeSpheres2Shape extends SdfShape {
    public static final CubeSpheres2Shape instance = new CubeSpheres2Shape();

    public CubeSpheres2Shape() {
        super("cube-spheres2", null, 6);
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        return "float sdf(vec3 p) {\n    return min(sdBox(p, vec3(.5)), min(length(abs(abs(p)-vec3(.5)) - vec3(.2)) - 0.1, sdBox(abs(p)-vec3(.5), vec3(.2))));\n}            ";
    }
}

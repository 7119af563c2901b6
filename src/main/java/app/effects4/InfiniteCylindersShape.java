/*
 * Supplies an endless lattice of short cylinders, one per unit cell, with the axis varying by
 * cell.
 */
package app.effects4;

public final class InfiniteCylindersShape extends SdfShape {
    public static final InfiniteCylindersShape instance = new InfiniteCylindersShape();

    public InfiniteCylindersShape() {
        super("infinite-cylinders", null, 6);
    }

    @Override
    public final int getMaxTextureSize() {
        return 256;
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // Point (1.3, 0.2, 0.7) is in cell (1, 0, 0), so m = 1 and the cell holds a y-axis
        // cylinder of radius 0.2 and half-length 0.2; multiplying by 0.8 shortens each march step.
        return "float sdf(vec3 p) {\n    vec3 qq = mod(p, 1.0) - 0.5;\n    vec3 fp = floor(p);\n    float m = mod(fp.x + fp.y + fp.z, 3.0);\n    if (m==0.0) return 0.8*(max(abs(qq.x), length(qq.zy))-0.2);\n    else if (m==1.0) return 0.8*(max(abs(qq.y), length(qq.xz))-0.2);\n    else return 0.8*(max(abs(qq.z), length(qq.xy))-0.2);\n}            ";
    }
}

/*
 * Supplies a parameterless lattice that repeats every 5 units, built from clamped offsets within
 * each cell.
 */
package app.effects4;

public final class InfiniteStructureShape extends SdfShape {
    public static final InfiniteStructureShape instance = new InfiniteStructureShape();

    public InfiniteStructureShape() {
        super("infinite-structure", null, 6);
    }

    @Override
    public final int getMaxTextureSize() {
        return 256;
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // At p = 0, q is -2.5 on each axis and qq is 0.5, so d = 0.866 - 0.6 ≈ 0.27 and the origin
        // lies outside the solid.
        return "float sdf(vec3 p) {\n    vec3 q = mod(p, 5.0)-2.5;\n    vec3 qq = min(abs(q), 1.0) - 0.5;\n    return length(qq) - 0.6;\n}            ";
    }
}

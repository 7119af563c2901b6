package app.render;

/**
 * Function that maps a name found in shader code to the include registered under it, in the given
 * includes or, failing that, in their parents; null for a name that no include has, so that
 * findDependencies keeps only known includes. Kind is the caller's tag.
 */
public final class UniformNameTransform extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final ShaderIncludes includes;

    public UniformNameTransform(int kind, ShaderIncludes includes) {
        super(1);
        this.kind = kind;
        this.includes = includes;
    }

    @Override
    public final Object G(Object name) {
        for (ShaderIncludes level = this.includes; level != null; level = level.parent) {
            Object include = level.includes.get(name);
            if (include != null) {
                return include;
            }
        }
        return null;
    }
}

/*
 * Applies a fixed prefix to names through ShaderBuilder.prefixedUniformName, the same rule
 * UniformLocator uses, so declared names match the names looked up later.
 */
package app.render;

import app.effect.ShaderBuilder;

public final class NameScope {
    public final ShaderBuilder shaderLib;
    public final String prefix;

    public NameScope(ShaderBuilder shaderBuilder, String prefix) {
        this.shaderLib = shaderBuilder;
        this.prefix = prefix;
    }

    public final String scopedName(String name) {
        n6.b_2.B(name, "name");
        return ShaderBuilder.prefixedUniformName(name, this.prefix);
    }
}

/*
 * An include table created with a null parent, so it has no parent table.
 */
package app.render;

public final class DefaultShaderIncludes extends ShaderIncludes {
   public DefaultShaderIncludes() {
      super((ShaderIncludes)null);
   }
}

/*
 * Named base for a shader stage: subclasses produce their source through buildSource and bind
 * their state through bind.
 */
package app.render;

public abstract class ShaderStage {
   public final String name;

   public ShaderStage(String name) {
      n6.b_2.B(name, "name");

      this.name = name;
   }

   public abstract void bind(RenderState state, TextureManager texture, UniformLocator shaderCache);

   public abstract String buildSource(NameScope nameScope);
}

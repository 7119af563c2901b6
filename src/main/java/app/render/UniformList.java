/*
 * Groups several shader stages under one name. buildSource joins each stage's source with newlines
 * through StageSourceLambda, and bind binds each stage in list order with the same program,
 * texture manager and locator.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UniformList extends ShaderStage
{
    public final List shaders;

    public UniformList(final String name, final ArrayList list) {
        super(name);
        n6.b_2.B(name, "name");
        // The list is kept by reference, so stages added to it later are also emitted and bound.
        this.shaders = (List)list;
    }

    public final String buildSource(final NameScope nameScope) {
        n6.b_2.B(nameScope, "nameScope");
        return da.t_2.K1(this.shaders, "\n", null, null, new StageSourceLambda(1, nameScope), 30);
    }

    public final void bind(final RenderState renderState, final TextureManager textureManager, final UniformLocator uniformRegistry) {
        n6.b_2.B(renderState, "program");
        final Iterator iterator = this.shaders.iterator();
        while (iterator.hasNext()) {
            ((ShaderStage)iterator.next()).bind(renderState, textureManager, uniformRegistry);
        }
    }
}

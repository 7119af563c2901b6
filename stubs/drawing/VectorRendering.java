package drawing;

/**
 * Stand-in (stubs/) for Compose's RenderVectorGroup under a made-up name: it walks the group and its
 * subgroups in order, with the overriding configs by group name; the stand-in runtime draws nothing,
 * so the paths emit no nodes.
 */
public final class VectorRendering {
    private VectorRendering() {
    }

    public static void renderVectorGroup(vector.VectorGroup group, java.util.Map<?, ?> configs, e0.i_2 composer,
            int changed, int defaults) {
        for (Object child : group.children) {
            if (child instanceof vector.VectorGroup) {
                renderVectorGroup((vector.VectorGroup) child, configs, composer, changed, defaults);
            }
        }
    }
}

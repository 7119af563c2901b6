package app.effects2;

/**
 * Replaces the referenced node with a StyleNode sized to the frame.
 */
public final class StyledNodeUpdate extends ModelUpdate {
    public final expr.NodeRef nodeRef;
    public final styles.Style styleTemplate;

    public StyledNodeUpdate(final String id, final expr.NodeHolder nodeRef, final styles.Style styleTemplate) {
        super(id);
        runtime.Checks.checkParameter(id, "id");
        runtime.Checks.checkParameter(nodeRef, "nodeRef");
        this.nodeRef = nodeRef;
        this.styleTemplate = styleTemplate;
    }

    /**
     * The style source is chosen in order: the node's own Style, then the template given here,
     * then an empty Style.
     */
    @Override
    public final void apply(final styles.Frame frame) {
        final expr.NodeRef nodeRef = this.nodeRef;
        final expr.ExprNode value = nodeRef.get();
        styles.Style styleTemplate = null;
        final expr.StyleNode styleNode = (value instanceof expr.StyleNode) ? (expr.StyleNode) value : null;
        resolve: {
            if (styleNode != null) {
                final Object content = styleNode.value;
                if (content instanceof styles.Style) {
                    styleTemplate = (styles.Style) content;
                }
                if (styleTemplate != null) {
                    break resolve;
                }
            }
            styleTemplate = this.styleTemplate;
            if (styleTemplate == null) {
                styleTemplate = new styles.Style(null, null, null, null, 15);
            }
        }
        final geometry.Measure measure = util.Misc.measure(frame);
        final styles.Dimensions size = measure.size;
        final float width = size.width;
        final float height = size.height;
        final float scale = support.Helpers.scaled(measure.scale.value);
        // The chosen style is merged into a base built from the frame's width, height and scaled
        // measure.
        final styles.Style merged = styling.StyleFactory.fromExtent(new styles.Extent(width, height, scale)).merge(styleTemplate);
        nodeRef.set(new expr.StyleNode(merged));
    }
}

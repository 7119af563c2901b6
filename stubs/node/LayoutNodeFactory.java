/*
 * Holds one shared node constructor and one NodeProperty setter per property, each under several
 * alias names; SetText has no counterpart in ComposeUiNode.Companion.
 */
package node;

/**
 * Stand-in (stubs/) for ComposeUiNode.Companion: the node constructor and the property setters,
 * under each spelling that the files use. LayoutComponents and the other names extend it.
 */
public class LayoutNodeFactory {
    public static final LayoutNodeFactory COMPANION = new LayoutNodeFactory();
    public static final LayoutNodeFactory companion = COMPANION;

    public static final LayoutNodeConstructor Constructor = LayoutNodeConstructor.INSTANCE;
    public static final LayoutNodeConstructor CONSTRUCTOR = Constructor;
    public static final LayoutNodeConstructor constructor = Constructor;
    public static final LayoutNodeConstructor NodeConstructor = Constructor;
    public static final LayoutNodeConstructor constructorHolder = Constructor;
    public static final LayoutNodeConstructor factory = Constructor;
    public static final LayoutNodeConstructor create = Constructor;

    public static final NodeProperty SetModifier = new NodeProperty(NodeProperty.MODIFIER);
    public static final NodeProperty setModifier = SetModifier;
    public static final NodeProperty SET_MODIFIER = SetModifier;
    public static final NodeProperty SetMeasurePolicy = new NodeProperty(NodeProperty.MEASURE_POLICY);
    public static final NodeProperty setMeasurePolicy = SetMeasurePolicy;
    public static final NodeProperty SET_MEASURE_POLICY = SetMeasurePolicy;
    public static final NodeProperty SetDensity = new NodeProperty(NodeProperty.DENSITY);
    public static final NodeProperty setDensity = SetDensity;
    public static final NodeProperty SET_DENSITY = SetDensity;
    public static final NodeProperty SetLayoutDirection = new NodeProperty(NodeProperty.LAYOUT_DIRECTION);
    public static final NodeProperty setLayoutDirection = SetLayoutDirection;
    public static final NodeProperty SET_LAYOUT_DIRECTION = SetLayoutDirection;
    public static final NodeProperty SetViewConfiguration = new NodeProperty(NodeProperty.VIEW_CONFIGURATION);
    public static final NodeProperty setViewConfiguration = SetViewConfiguration;
    public static final NodeProperty SET_VIEW_CONFIGURATION = SetViewConfiguration;
    public static final NodeProperty SetText = new NodeProperty(NodeProperty.TEXT);
    public static final NodeProperty SetCompositeKeyHash = new NodeProperty(NodeProperty.COMPOSITE_KEY_HASH);

    protected LayoutNodeFactory() {
    }
}

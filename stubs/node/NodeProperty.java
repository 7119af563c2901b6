/*
 * Each setter only stores the value in a node field, whereas Compose's setters go through
 * LayoutNode properties that also invalidate layout.
 */
package node;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in (stubs/) for the ComposeUiNode setters (SetModifier, SetMeasurePolicy, SetDensity, ...):
 * invoke(node, value) writes one property of a LayoutNode.
 */
public final class NodeProperty implements Function2<Object, Object, Object>, runtimeutil.NodeUpdater, visibility.NodeUpdater,
        app.cymevia.ui.NodeSetter, app.cymevia.ui.q5_2, y.q5_2 {
    public static final int MODIFIER = 0, MEASURE_POLICY = 1, DENSITY = 2, LAYOUT_DIRECTION = 3,
            VIEW_CONFIGURATION = 4, COMPOSITE_KEY_HASH = 5, TEXT = 6;

    public final int property;

    public NodeProperty(int property) {
        this.property = property;
    }

    @Override
    public Object invoke(Object target, Object value) {
        LayoutNode node = (LayoutNode) target;
        switch (property) {
            case MODIFIER:
                node.modifier = value;
                break;
            case MEASURE_POLICY:
                node.measurePolicy = value;
                break;
            case DENSITY:
                node.density = value;
                break;
            case LAYOUT_DIRECTION:
                node.layoutDirection = value;
                break;
            case VIEW_CONFIGURATION:
                node.viewConfiguration = value;
                break;
            case TEXT:
                node.text = (String) value;
                break;
            default:
                node.compositeKeyHash = value;
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

package nodeactions;

import app.effects2.EditorViewModel;
import app.effects2.PickerValueProvider;
import app.effects2.PropertyBinding;
import app.effects2.Rotation3DParameter;
import expr.NumericValue;
import expr.ParameterProperties;

/**
 * Picker action that edits a parameter's whole value. With a value provider and the current colour
 * it binds a colour editor to the node (a set colour becomes the node's rgba constant, SwitchLambda
 * kind 19); with the node's value and properties (a 3D transform) it installs the 3D rotation touch
 * client, starting from that value, under its entry's id (pickerId + "/R"), as TaskLambda kind 14 installs the
 * translation's under "/T".
 */
public final class NodeUpdateAction implements ma.a_2 {
    public final EditorViewModel vModel;
    public final String pickerId;
    public final NumericValue nodeRef;
    public final Object value;
    public final Object extra;
    public final boolean color;

    public NodeUpdateAction(EditorViewModel vModel, String pickerId, NumericValue nodeRef, PickerValueProvider valueProvider, colors.ColorValue color) {
        this.vModel = vModel;
        this.pickerId = pickerId;
        this.nodeRef = nodeRef;
        this.value = valueProvider;
        this.extra = color;
        this.color = true;
    }

    public NodeUpdateAction(EditorViewModel vModel, String pickerId, NumericValue nodeRef, Object nodeValue, ParameterProperties props) {
        this.vModel = vModel;
        this.pickerId = pickerId;
        this.nodeRef = nodeRef;
        this.value = nodeValue;
        this.extra = props;
        this.color = false;
    }

    @Override
    public Object p() {
        if (color) {
            vModel.activeSelection.j(new PropertyBinding(pickerId, nodeRef, (PickerValueProvider) value, new app.dispatch2.SwitchLambda(vModel, 19, nodeRef)));
            vModel.setPendingValue(extra);
        } else {
            linalg.Mat4 start = value instanceof linalg.Mat4 ? (linalg.Mat4) value : null;
            vModel.setTouchClient(new Rotation3DParameter(pickerId + "/R", nodeRef, start, Boolean.TRUE.equals(((ParameterProperties) extra).isEditable())));
        }
        return kotlin.Unit.INSTANCE;
    }
}

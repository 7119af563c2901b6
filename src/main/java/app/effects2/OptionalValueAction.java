package app.effects2;

import expr.NumericValue;
import expr.ParameterProperties;

/**
 * Picker action of an optional value (a union of an unset "optional" member and the value): asks
 * for the value through the editor's chooser callback, the same one the image pickers call, which
 * may answer "none" when the union allows it, then shows the node's current value.
 */
public final class OptionalValueAction implements ma.a_2 {
    public final EditorViewModel vModel;
    public final NumericValue nodeRef;
    public final boolean nullable;
    public final ParameterProperties props;
    public final String pickerId;

    public OptionalValueAction(EditorViewModel vModel, NumericValue nodeRef, boolean nullable, ParameterProperties props, String pickerId) {
        this.vModel = vModel;
        this.nodeRef = nodeRef;
        this.nullable = nullable;
        this.props = props;
        this.pickerId = pickerId;
    }

    @Override
    public Object p() {
        ((ma.n_2) vModel.filterAngle.getValue()).C(nodeRef.param.label, nullable);
        vModel.setPendingValue(new PickerValueProvider(nodeRef, 0).invoke());
        return kotlin.Unit.INSTANCE;
    }
}

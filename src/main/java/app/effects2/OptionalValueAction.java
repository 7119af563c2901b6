package app.effects2;

import expr.NumericValue;
import expr.ParameterProperties;

/**
 * Picker action of an optional value (a union of an unset "optional" member and an image): picked as
 * an image parameter is (ViewModelActionLambda kind 3), whose chooser also offers "unspecified" when
 * the union allows it; ImageNodeRef then writes that as the whole value.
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
        return new app.effect4.ViewModelActionLambda(vModel, nodeRef, nullable, pickerId, 3).p();
    }
}

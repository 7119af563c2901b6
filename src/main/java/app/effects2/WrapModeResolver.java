package app.effects2;

import expr.ConstantExpr;
import expr.ExprNode;
import expr.ImageNodeRef;
import expr.NumericValue;

/**
 * The wrap mode of an image parameter, kept in the arguments of its image-view call: 0 repeat,
 * 1 mirrored repeat and 2 clamp to edge, stored as the GL modes 10497, 33648 and 33071 of wrapX
 * and wrapY.
 */
public final class WrapModeResolver {
    public final EditorViewModel viewModel;
    public final NumericValue param;
    public final ImageNodeRef imageProperty;
    public final ImageNodeRef wrapXProperty;
    public final ImageNodeRef wrapYProperty;

    public WrapModeResolver(EditorViewModel viewModel, NumericValue param) {
        this.viewModel = viewModel;
        this.param = param;
        this.imageProperty = new ImageNodeRef(param, "image");
        this.wrapXProperty = new ImageNodeRef(param, "wrapX");
        this.wrapYProperty = new ImageNodeRef(param, "wrapY");
    }

    /** The mode that wrapX holds; null when the parameter has no image view or wrapX holds no such mode. */
    public final Integer wrapMode() {
        ExprNode node = wrapXProperty.get();
        Object value = node instanceof ConstantExpr ? ((ConstantExpr) node).value : null;
        if (!(value instanceof Number)) {
            return null;
        }
        switch (((Number) value).intValue()) {
            case 10497:
                return 0;
            case 33648:
                return 1;
            case 33071:
                return 2;
            default:
                return null;
        }
    }
}

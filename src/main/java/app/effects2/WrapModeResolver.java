package app.effects2;

import expr.ConstantExpr;
import expr.ExprNode;
import expr.FunCall;
import expr.ImageNodeRef;
import expr.NumericValue;

/**
 * The out-of-bounds mode of an image parameter, read from its image view: 0 repeat, 1 mirrored,
 * 2 clamp (the GL wrap modes of wrapX), and 10 procedural (an image computed for every position,
 * marked :procedural #t). Its properties are what the mode setter (EffectCallbacks) writes.
 */
public final class WrapModeResolver {
    public final EditorViewModel viewModel;
    public final ImageNodeRef imageProperty;
    public final ImageNodeRef wrapXProperty;
    public final ImageNodeRef wrapYProperty;

    public WrapModeResolver(EditorViewModel viewModel, NumericValue param) {
        this.viewModel = viewModel;
        this.imageProperty = new ImageNodeRef(param, "image");
        this.wrapXProperty = new ImageNodeRef(param, "wrapX");
        this.wrapYProperty = new ImageNodeRef(param, "wrapY");
    }

    /** The current mode, or null when the parameter has no image view with a constant wrap mode. */
    public final Integer wrapMode() {
        ExprNode image = imageProperty.get();
        if (image instanceof FunCall) {
            Object procedural = ((FunCall) image).namedArguments.get("procedural");
            if (procedural instanceof ConstantExpr && Boolean.TRUE.equals(((ConstantExpr) procedural).value)) {
                return 10;
            }
        }
        ExprNode wrap = wrapXProperty.get();
        Object glMode = wrap instanceof ConstantExpr ? ((ConstantExpr) wrap).value : null;
        if (!(glMode instanceof Number)) {
            return null;
        }
        switch (((Number) glMode).intValue()) {
            case 33648:
                return 1;
            case 33071:
                return 2;
            default:
                return 0;
        }
    }
}

package imaging;

import expr.ExprNode;
import expr.ImageNodeRef;

/**
 * The change side of an image parameter's selection (ViewModelActionLambda kind 3, kind 5 here): a newly
 * chosen image expression goes into the parameter's image view.
 */
public final class ImageHandler extends na.j_2 implements functions.Evaluator {
    public final int kind;
    public final ImageNodeRef image;

    public ImageHandler(int kind, ImageNodeRef image) {
        super(1);
        this.kind = kind;
        this.image = image;
    }

    @Override
    public final Object invoke(Object node) {
        n6.b_2.B(node, "newExpr");
        this.image.setNode((ExprNode) node);
        return kotlin.Unit.INSTANCE;
    }
}

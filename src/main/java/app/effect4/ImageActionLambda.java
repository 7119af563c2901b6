package app.effect4;

import expr.ImageNodeRef;

/**
 * The value side of an image parameter's selection (ViewModelActionLambda kind 3, kind 25 here): the image
 * expression that the parameter's image view currently holds, or null without one.
 */
public final class ImageActionLambda extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final ImageNodeRef image;

    public ImageActionLambda(int kind, ImageNodeRef image) {
        super(0);
        this.kind = kind;
        this.image = image;
    }

    @Override
    public final Object p() {
        return this.image.get();
    }
}

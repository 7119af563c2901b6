/*
 * Defines the heart shape under the name shape-heart, supplying only its distance code.
 */
package app.shapes;

public final class HeartShape extends AbstractShape {
    public static final HeartShape INSTANCE = new HeartShape();

    public HeartShape() {
        super("shape-heart", ExprOperation.LIST_PASSTHROUGH);
    }

    @Override
    public final String getDistanceCode() {
        // Mirrors u.y as 0.5 - u.y before sdHeart.
        return "d = sdHeart(vec2(u.x, 0.5-u.y));     ";
    }
}

/*
 * Renders one source image as a tile. When invoked with a composer and a changed mask, it calls
 * MediaGridKt.showTile on the source's expression with the stored width and height. A
 * ComposedLambda built from the source and the inner content fills the tile's slot, and the result
 * is always kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import animation.ComposedLambda;

import app.effects2.SourceImage;

public final class ExprBox extends na.j_2 implements ma.n_2 {

    public final SourceImage $params;
    public final float $width;
    public final float $height;
    public final ma.n_2 $content;

    public ExprBox(SourceImage params, float width, float height, ma.n_2 content) {
        super(2);
        this.$params = params;
        this.$width = width;
        this.$height = height;
        this.$content = content;
    }

    @Override
    public final Object C(Object p1, Object p2) {
        e0.i_2 composer = (e0.i_2) p1;
        // Drawing is skipped only when the mask ANDed with 0xb equals 2 and y() returns true; in
        // that case only S() runs. Mask 6 gives 6 & 0xb = 2 and can skip, while mask 3 always
        // draws.
        if ((((Number) p2).intValue() & 0xb) != 2 || !((e0.x_2) composer).y()) {
            SourceImage params = this.$params;

            ComposedLambda box = new ComposedLambda(params, this.$content, 16);

            float width = this.$width;
            float height = this.$height;

            MediaGridKt.showTile(params.expr, width, height, ClickTestTagFunction.INSTANCE, na.i_2.F(composer, 305860632, box), composer, 27656, 0);
        } else {
            ((e0.x_2) composer).S();
        }
        return kotlin.Unit.INSTANCE;
    }
}

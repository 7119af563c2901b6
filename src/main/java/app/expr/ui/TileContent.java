package app.expr.ui;

import expr.ExprNode;

/**
 * The button body of MediaGridKt.showTile: the row scope's content hands the tile's expression to the
 * caller's content with the expression's change bits.
 */
public final class TileContent extends na.j_2 implements ma.o_2 {
    public final ma.o_2 content;
    public final ExprNode expr;
    public final int changed;

    public TileContent(ma.o_2 content, ExprNode expr, int changed) {
        super(3);
        this.content = content;
        this.expr = expr;
        this.changed = changed;
    }

    @Override
    public final Object B(Object rowScope, Object composer, Object flags) {
        n6.b_2.B(rowScope, "$this$Button");
        this.content.B(this.expr, composer, Integer.valueOf(this.changed & 0xe));
        return kotlin.Unit.INSTANCE;
    }
}

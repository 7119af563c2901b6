/*
 * Adapts a five-argument callback (expression node, name, attribute set, composer, flags) into one
 * MediaGridKt.showTile call for that node. The first three arguments go to n6.b_2.B with their
 * labels, and a ComposedLambda built from the attributes and the editor view model becomes the
 * tile's slot content. The fifth argument is unboxed and discarded.
 */
package app.expr.ui;

import animation.ComposedLambda;

import app.effects2.EditorViewModel;

import expr.ExprNode;

import java.io.Serializable;
import java.util.Set;

public final class ExprAttributeRow extends na.j_2 implements ma.q_2 {
    public final ma.k_2 $content;
    public final int $enabled;
    public final EditorViewModel $modifier;

    public ExprAttributeRow(ma.k_2 content, int flags, EditorViewModel modifier) {
        super(5);
        this.$content = content;
        this.$enabled = flags;
        this.$modifier = modifier;
    }

    @Override
    public final Object q(Object p1, Object p2, Object p3, Object p4, Serializable unchecked$cast$arg0) {
        ExprNode node = (ExprNode) p1;
        String key = (String) p2;
        Set attrs = (Set) p3;
        e0.i_2 composer = (e0.i_2) p4;
        ((Number) unchecked$cast$arg0).intValue();
        n6.b_2.B(node, "expr");
        n6.b_2.B(key, "name");
        n6.b_2.B(attrs, "attributes");
        ComposedLambda leadingContent = new ComposedLambda(attrs, 17, this.$modifier);

        // The flags are $enabled shifted left by 3, masked with 7168 (bits 10 to 12), then OR-ed
        // with 24584. For example, $enabled 128 gives 1024 | 24584 = 25608, while $enabled 1024
        // shifts to 8192 and masks to 0.
        MediaGridKt.showTile(node, 0.0F, 0.0F, this.$content, na.i_2.F(composer, 2010446726, leadingContent), composer, (this.$enabled << 3) & 7168 | 24584, 6);

        return kotlin.Unit.INSTANCE;
    }
}

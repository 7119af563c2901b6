/*
 * Adapts a five-argument callback (node, name, attributes, composer, flags) into one
 * MediaGridKt.showTile call. The first three arguments go to n6.b_2.B with their labels, and a
 * variant-0 KeyframeItems over the view model and source list becomes the tile's slot content. The
 * fifth argument is unboxed and discarded, and the result is kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import app.effects2.EditorViewModel;

import expr.ExprNode;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public final class KeyframeItemsRow extends na.j_2 implements ma.q_2 {
    public final ma.k_2 $content;
    public final int $enabled;
    public final EditorViewModel $modifier;
    public final List $sources;

    public KeyframeItemsRow(ma.k_2 content, int flags, EditorViewModel modifier, List sources) {
        super(5);
        this.$content = content;
        this.$enabled = flags;
        this.$modifier = modifier;
        this.$sources = sources;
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
        KeyframeItems i = new KeyframeItems(0, this.$modifier, this.$sources);

        // Unlike ExprAttributeRow, $enabled is not shifted: it is masked with 7168 (bits 10 to 12)
        // and OR-ed with 24584. For example, 3072 gives 27656.
        MediaGridKt.showTile(node, 0.0F, 0.0F, this.$content, na.i_2.F(composer, -516814106, i), composer, (this.$enabled & 7168) | 24584, 6);

        return kotlin.Unit.INSTANCE;
    }
}

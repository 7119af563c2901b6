/*
 * Casts its one argument to CustomEffectItem and returns that item's viewExpr, shared through the
 * static instance.
 */
package app.selector;

public final class ItemValueGetter extends na.j_2 implements ma.k_2 {
    public static final ItemValueGetter instance = new ItemValueGetter();

    public ItemValueGetter() {
        super(1);
    }

    @Override
    public final Object G(Object obj) {
        CustomEffectItem it = (CustomEffectItem) obj;
        n6.b_2.B(it, "it");
        return it.viewExpr;
    }
}

/*
 * One-argument function whose selector, fixed at construction, picks the behaviour. Selectors 0 to
 * 3 cast the argument to h1.o_2 and return one of four integer lookups at the stored index. Any
 * other selector, negative ones included, casts it to Number and always throws
 * IndexOutOfBoundsException naming the stored index.
 */
package animation;

public final class ElementIndexAccessor extends na.j_2 implements ma.k_2 {

    public final int selector;
    public final int index;

    /**
     * Arguments arrive as (index, selector), the reverse of the field declaration order.
     */
    public ElementIndexAccessor(int index, int selector) 
    {
        super(1);
        this.selector = selector;
        this.index = index;
    }

    /**
     * A wrong argument type fails with ClassCastException before any lookup or throw.
     */
    @Override
    public final Object G(Object obj) {
        switch (selector) {
            case 0:
            {
                h1.o_2 flowRow = (h1.o_2) obj;
                return selectElement(flowRow);
            }
            case 1:
            {
                h1.o_2 flowColumn = (h1.o_2) obj;
                return selectElement(flowColumn);
            }
            case 2:
            {
                h1.o_2 row = (h1.o_2) obj;
                return selectElement(row);
            }
            case 3:
            {
                h1.o_2 column = (h1.o_2) obj;
                return selectElement(column);
            }
            case 4:
            {
                // The numeric argument is read but does not appear in the message. The reported
                // index is the stored field, so index 7 gives "...element at index 7.".
                int param = ((Number) obj).intValue();
                return throwIndexOutOfBounds(param);
            }
            default:
            {
                int param = ((Number) obj).intValue();
                return throwIndexOutOfBounds(param);
            }
        }
    }

    /**
     * Selector 0 calls e, 1 calls j0, 2 calls n0, and any other value calls d0. Through G, that
     * last case is reached only by selector 3.
     */
    public final Integer selectElement(h1.o_2 container) {
        switch (selector) {
            case 0:
            {
                n6.b_2.B(container, "it");
                return container.e(index);
            }
            case 1:
            {
                n6.b_2.B(container, "it");
                return container.j0(index);
            }
            case 2:
            {
                n6.b_2.B(container, "it");
                return container.n0(index);
            }
            default:
            {
                n6.b_2.B(container, "it");
                return container.d0(index);
            }
        }
    }

    /**
     * Selector 4 mentions a Collection and every other selector a Sequence. The method never
     * returns normally.
     */
    public final Object throwIndexOutOfBounds(int param) {
        switch (selector) {
            case 4:
            {
                int idx = index;
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + idx + ".");
            }
            default:
            {
                int idx = index;
                throw new IndexOutOfBoundsException("Sequence doesn't contain element at index " + idx + ".");
            }
        }
    }
}

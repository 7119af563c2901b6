/*
 * List view offering one NamedVariantEffect for each variant of an effect, leaving out "preview";
 * every list query delegates to the built variants list.
 */
package app.effects2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class VariantList extends EffectList {
    public final List variants;

    /**
     * Each entry receives the variant name twice and is flagged when the name equals
     * getDefaultVariant(). For example, a preview modifier with variants [0, preview] yields a
     * single entry for 0.
     */
    public VariantList(Effect effect) {
        super("variants of " + effect.getEffectName());
        List<String> variantNames = effect.getVariantNames();
        ArrayList arrayList = new ArrayList();
        for (Object obj : variantNames) {
            // The preview variant is dropped, so it never appears in this list.
            if (!n6.b_2.u((String) obj, "preview")) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(da.q_2.k1(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            arrayList2.add(new NamedVariantEffect(effect, str, str, n6.b_2.u(str, effect.getDefaultVariant())));
        }
        this.variants = arrayList2;
    }

    @Override
    public final int getSize() {
        return this.variants.size();
    }

    @Override
    public final int indexOf(Effect element) {
        n6.b_2.B(element, "element");
        // Relies on the elements' equality; an effect not in the list gives -1.
        return this.variants.indexOf(element);
    }

    @Override
    public final int lastIndexOf(Effect element) {
        n6.b_2.B(element, "element");
        return this.variants.lastIndexOf(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        n6.b_2.B(elements, "elements");
        return this.variants.containsAll(elements);
    }

    @Override
    public final Effect get(int i) {
        return (Effect) this.variants.get(i);
    }

    @Override
    public final boolean isEmpty() {
        return this.variants.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.variants.iterator();
    }

    @Override
    public final ListIterator listIterator() {
        return this.variants.listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return this.variants.listIterator(i);
    }

    /**
     * Returns the backing ArrayList itself, not a copy.
     */
    public final List getList() {
        return this.variants;
    }

    @Override
    public final List subList(int i, int i1) {
        // The sublist is a view of the backing list, as java.util.List defines.
        return this.variants.subList(i, i1);
    }

    @Override
    public final boolean contains(Effect element) {
        n6.b_2.B(element, "element");
        return this.variants.contains(element);
    }
}

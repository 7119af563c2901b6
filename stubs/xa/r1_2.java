package xa;

/**
 * Stands in for kotlin-reflect's merged annotation-instance lambdas under their shrunk name: C renders one
 * entry of an annotation's values as name=value (arrays with their contents), as the annotation's toString
 * joins them.
 */
public final class r1_2 extends na.j_2 implements ma.k_2 {
    public static final r1_2 C = new r1_2();

    private r1_2() {
        super(1);
    }

    @Override
    public Object G(Object entry) {
        java.util.Map.Entry e = (java.util.Map.Entry) entry;
        Object value = e.getValue();
        String text = String.valueOf(value);
        if (value != null && value.getClass().isArray()) {
            StringBuilder items = new StringBuilder("[");
            for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                items.append(i == 0 ? "" : ", ").append(java.lang.reflect.Array.get(value, i));
            }
            text = items.append(']').toString();
        }
        return e.getKey() + "=" + text;
    }
}

package ma;

/** Stands in for kotlin.jvm.functions.Function2 under its shrunk name: C is invoke, and every n_2 is a real Function2. */
public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object C(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return C(p1, p2);
    }
}

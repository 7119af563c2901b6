package ma;

/** Stands in for kotlin.jvm.functions.Function4 under its shrunk name: c0 is invoke, and every p_2 is a real Function4. */
public interface p_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object c0(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return c0(p1, p2, p3, p4);
    }
}

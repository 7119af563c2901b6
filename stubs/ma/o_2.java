package ma;

/** Stands in for kotlin.jvm.functions.Function3 under its shrunk name: B is invoke, and every o_2 is a real Function3. */
public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object B(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return B(p1, p2, p3);
    }
}

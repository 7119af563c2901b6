package ma;

/** Stands in for kotlin.jvm.functions.Function7 under its shrunk name: f0 is invoke (its last argument narrowed to Number), and every s_2 is a real Function7. */
public interface s_2 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    Object f0(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Number p7);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return f0(p1, p2, p3, p4, p5, p6, (Number) p7);
    }
}

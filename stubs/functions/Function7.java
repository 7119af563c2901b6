package functions;

/** Stands in for kotlin.jvm.functions.Function7 under a made-up name, and is one: its body takes the last argument as a Number. */
public interface Function7 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Number p7);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return invoke(p1, p2, p3, p4, p5, p6, (Number) p7);
    }
}

package ma;

/** Stands in for kotlin.jvm.functions.Function1 under its shrunk name: G is invoke, and every k_2 is a real Function1. */
public interface k_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object G(Object p1);

    @Override
    default Object invoke(Object p1) {
        return G(p1);
    }
}

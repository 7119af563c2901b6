package ma;

/** Stands in for kotlin.jvm.functions.Function0 under its shrunk name: p is invoke, and every a_2 is a real Function0. */
public interface a_2 extends functions.ActionCallback {
    Object p();

    @Override
    default Object invoke() {
        return p();
    }
}

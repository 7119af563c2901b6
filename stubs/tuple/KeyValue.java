package tuple;

/** Stands in for kotlin.Pair under a made-up name: a ca.f_2 (x is first, y is second). */
public class KeyValue extends ca.f_2 {
    public KeyValue(Object first, Object second) {
        super(first, second);
    }
}

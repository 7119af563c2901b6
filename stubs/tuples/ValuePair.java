package tuples;

/** Stands in for kotlin.Pair under a made-up name: a ca.f_2, whose values it also shows as first and second. */
public class ValuePair extends ca.f_2 {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}

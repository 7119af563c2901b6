package ma;

import java.io.Serializable;

/** Stands in for kotlin.jvm.functions.Function5 under a made-up name, and is one: its implementors' invoke narrows the last argument to Serializable. */
public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Serializable p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return invoke(p1, p2, p3, p4, (Serializable) p5);
    }
}

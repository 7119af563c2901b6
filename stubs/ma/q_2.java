package ma;

import java.io.Serializable;

/** Stands in for kotlin.jvm.functions.Function5 under its shrunk name: q is invoke (its last argument narrowed to Serializable), and every q_2 is a real Function5 and a functions.QuintFunction. */
public interface q_2 extends functions.QuintFunction {
    Object q(Object p1, Object p2, Object p3, Object p4, Serializable p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Serializable p5) {
        return q(p1, p2, p3, p4, p5);
    }
}

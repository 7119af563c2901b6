package ad;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** Stands in for kotlin.sequences.SequencesKt under its shrunk name; each member hands on to the real function in its comment. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2 {
    private l_2() {
    }

    /** map(sequence, transform). */
    public static f_2 s0(f_2 sequence, Function1 transform) {
        return () -> SequencesKt.map(sequence, transform).iterator();
    }

    /** mapNotNull(sequence, transform). */
    public static f_2 t0(f_2 sequence, Function1 transform) {
        return () -> SequencesKt.mapNotNull(sequence, transform).iterator();
    }

    /** plus(sequence, elements). */
    public static f_2 v0(f_2 sequence, f_2 elements) {
        return () -> SequencesKt.plus(sequence, elements).iterator();
    }

    /** toCollection(sequence, destination). */
    public static Collection x0(f_2 sequence, Collection destination) {
        return SequencesKt.toCollection(sequence, destination);
    }
}

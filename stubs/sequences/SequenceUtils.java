package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Stands in for kotlin.sequences.SequencesKt under a made-up name: map(sequence, transform), lazily. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static TransformingSequence map(Sequence sequence, Function1 transform) {
        return new TransformingSequence(sequence, transform);
    }
}

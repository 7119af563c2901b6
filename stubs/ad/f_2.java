package ad;

/** Stands in for kotlin.sequences.Sequence under its shrunk name, and is one. */
public interface f_2 extends kotlin.sequences.Sequence<Object> {
}

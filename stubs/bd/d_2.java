package bd;

/** Stands in for kotlin.text.MatchResult under its shrunk name: a is groupValues. */
public interface d_2 {
    java.util.List<Object> a();
}

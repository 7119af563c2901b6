package cc;

/** Stands in for the protobuf-lite Internal.EnumLite under its shrunk name: a is getNumber. */
public interface t_2 {
    int a();
}

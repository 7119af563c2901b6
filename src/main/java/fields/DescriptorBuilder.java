package fields;

/**
 * Starts a field descriptor: the kind of builder (14 builds a plain named field) and the field's
 * name.
 */
public final class DescriptorBuilder {
    public final int kind;
    public final String name;

    public DescriptorBuilder(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}

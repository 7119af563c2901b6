package binaries;

/**
 * Stands in for kotlin-reflect's DeserializedDescriptorResolver under a made-up name. Reading a class's Kotlin
 * metadata is kotlin-reflect's own work: readClassData throws.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class Deserializer {
    public final deserialization.DeserializationComponents components;

    public Deserializer(deserialization.DeserializationComponents components) {
        this.components = components;
    }

    public deserialization.ClassData readClassData(KotlinClass kotlinClass) {
        throw new UnsupportedOperationException("Kotlin metadata is read by kotlin-reflect itself");
    }

    public deserialization.DeserializationComponents components() {
        return components;
    }
}

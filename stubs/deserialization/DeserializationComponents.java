package deserialization;

/**
 * Stands in for kotlin-reflect's DeserializationComponents under a made-up name: its class deserializer.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class DeserializationComponents {
    /** Stands in for kotlin-reflect's ClassDeserializer: a class descriptor from its id and metadata. */
    public interface ClassDeserializer {
        db.g_2 deserialize(bc.b_2 classId, ClassData classData);
    }

    public final ClassDeserializer classDeserializer;

    public DeserializationComponents(ClassDeserializer classDeserializer) {
        this.classDeserializer = classDeserializer;
    }
}

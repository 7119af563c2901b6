package types;

/**
 * Stands in for kotlin-reflect's KotlinType (internal there) under a made-up name, as DeferredAction kind 13 reads it
 * (KClassImpl's supertypes): getTypeConstructor is its constructor. Nothing in the app makes such values.
 */
public interface TypeSource {
    TypeConstructor getTypeConstructor();
}

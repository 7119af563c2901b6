package model.fielddescriptor;

import java.util.Collections;
import java.util.Map;

import fields.DescriptorBuilder;

/**
 * Describes a field by its name and a map of additional properties.
 */
public final class FieldDescriptor {

    /**
     * Creates a new {@link DescriptorBuilder} for the given field name.
     *
     * @param fieldName the field's given name
     */
    public static DescriptorBuilder stringValue(String fieldName) {
        return new DescriptorBuilder(14, fieldName);
    }

    public final String name;

    /**
     * A map of additional property names and values associate with the field. May be empty.
     */
    public final Map<String, Object> properties;

    /**
     * Creates a new field descriptor.
     *
     * @param name the descriptor's name
     * @param properties map containing additional property names and values associate with the field
     */
    public FieldDescriptor(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a descriptor for the field with the specified name and no extra properties.
     *
     * @param name name of the field
     * @return the created descriptor
     */
    public static FieldDescriptor create(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    /**
     * Two descriptors are equal only when both the name and the property map are equal. The name
     * must be non-null, or equals and hashCode throw.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof FieldDescriptor)) return false;
        FieldDescriptor other = (FieldDescriptor) obj;
        return (this.name.equals(other.name) && this.properties.equals(other.properties));
    }

    @Override
    public final int hashCode() {
        int result = 31 * this.name.hashCode();
        result = result + this.properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}

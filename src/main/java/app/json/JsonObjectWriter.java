/*
 * Writes Java values as JSON on an Android JsonWriter, acting as both the object-level and the
 * value-level context handed to pluggable encoders. encodeValue dispatches on the runtime type:
 * null, numbers, arrays (with byte arrays as Base64), collections, String-keyed maps, registered
 * object encoders, registered value encoders, enums, and finally the fallback encoder. Encoders
 * call back into the add methods, which write a name/value pair or a bare value on the same
 * writer, so nested values are produced by recursion through encodeField and encodeValue. Most
 * writes first pass ensureOpen.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import model.fielddescriptor.EncodingException;
import model.fielddescriptor.FieldDescriptor;
import model.fielddescriptor.ObjectEncoder;
import model.fielddescriptor.ObjectEncoderContext;
import model.fielddescriptor.ValueEncoderContext;
import model.fielddescriptor.ValueEncoderFunc;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    /**
     * Maps a Class to its ObjectEncoder, and encodeValue looks up the value's exact runtime class.
     */
    public final Map objectEncoders;
    /**
     * Maps a Class to its ValueEncoderFunc, consulted only when no object encoder matches the
     * exact class.
     */
    public final Map valueEncoders;
    /**
     * Receives any non-null value that none of the type checks or maps in encodeValue claim,
     * written between braces.
     */
    public final ObjectEncoder fallbackEncoder;
    // When set, fields with a null value are skipped instead of written as JSON null.
    public final boolean ignoreNullValues;
    /**
     * ensureOpen reads this flag; while it is true, writes proceed.
     */
    public boolean open = true;

    public JsonObjectWriter(
            final Writer output,
            final HashMap objectEncoders,
            final HashMap valueEncoders,
            final EntryEncoder fallbackEncoder,
            final boolean ignoreNullValues) {
        this.writer = new JsonWriter(output);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final int value) throws IOException {
        final String name = field.name;
        this.ensureOpen();
        this.writer.name(name);
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final long value) throws IOException {
        final String name = field.name;
        this.ensureOpen();
        this.writer.name(name);
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final boolean value) throws IOException {
        final String name = field.name;
        this.ensureOpen();
        this.writer.name(name);
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final Object value) throws IOException {
        // Object values delegate to encodeField, so null handling follows ignoreNullValues and
        // non-null values are dispatched by type.
        return this.encodeField(value, field.name);
    }

    @Override
    public final ValueEncoderContext add(final String value) throws IOException {
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(final boolean value) throws IOException {
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * The order of checks matters. Map lookups use the exact class, so subclasses of a registered
     * class fall through to later branches. Enums are checked after the value-encoder map, so a
     * registered encoder for an enum class takes precedence over writing the name.
     */
    public final JsonObjectWriter encodeValue(final Object value) throws IOException {
        final JsonWriter json = this.writer;
        if (value == null) {
            json.nullValue();
            return this;
        } else if (value instanceof Number) {
            json.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                final byte[] bytes = (byte[]) value;
                this.ensureOpen();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                json.value(Base64.encodeToString(bytes, 2));
                return this;
            } else {
                // Primitive arrays are written element by element. Number[] and other object
                // arrays recurse into encodeValue, so nested nulls, arrays and maps are handled.
                // An empty array becomes [].
                json.beginArray();
                int index;
                if (value instanceof int[]) {
                    int[] ints = (int[]) value;
                    int length = ints.length;

                    for (index = 0; index < length; ++index) {
                        json.value(ints[index]);
                    }
                } else if (value instanceof long[]) {
                    final long[] longs = (long[]) value;
                    final int length = longs.length;

                    for (index = 0; index < length; ++index) {
                        final long element = longs[index];
                        this.ensureOpen();
                        json.value(element);
                    }
                } else if (value instanceof double[]) {
                    double[] doubles = (double[]) value;
                    final int length = doubles.length;

                    for (index = 0; index < length; ++index) {
                        json.value(doubles[index]);
                    }
                } else if (value instanceof boolean[]) {
                    final boolean[] booleans = (boolean[]) value;
                    final int length = booleans.length;

                    for (index = 0; index < length; ++index) {
                        json.value(booleans[index]);
                    }
                } else if (value instanceof Number[]) {
                    Number[] numbers = (Number[]) value;
                    final int length = numbers.length;

                    for (index = 0; index < length; ++index) {
                        this.encodeValue(numbers[index]);
                    }
                } else {
                    Object[] objects = (Object[]) value;
                    final int length = objects.length;

                    for (index = 0; index < length; ++index) {
                        this.encodeValue(objects[index]);
                    }
                }

                json.endArray();
                return this;
            }
        } else if (value instanceof Collection) {
            final Collection collection = (Collection) value;
            json.beginArray();

            for (final Object element : collection) {
                this.encodeValue(element);
            }

            json.endArray();
            return this;
        } else if (value instanceof Map) {
            final Map map = (Map) value;
            json.beginObject();

            // Maps become JSON objects. A key that is not a String makes the cast fail, and that
            // failure is rethrown as EncodingException with the ClassCastException as its cause.
            // Values pass through encodeField, so null values follow ignoreNullValues.
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                final Object key = entry.getKey();

                try {
                    final String name = (String) key;
                    this.encodeField(entry.getValue(), name);
                } catch (final ClassCastException e) {
                    throw new EncodingException(
                            String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()),
                            e);
                }
            }

            json.endObject();
            return this;
        } else {
            // A registered object encoder's fields are wrapped in their own braces, giving nested
            // objects.
            final ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                json.beginObject();
                objectEncoder.encode(value, this);
                json.endObject();
                return this;
            } else {
                final ValueEncoderFunc valueEncoder = (ValueEncoderFunc) this.valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // An enum constant is written as the string from its name().
                    this.add(((Enum) value).name());
                    return this;
                } else {
                    // With EntryEncoder code 1, a Map.Entry becomes an object with the entry's key
                    // and value as two fields. With any other code, the encode call throws
                    // EncodingException.
                    json.beginObject();
                    this.fallbackEncoder.encode(value, this);
                    json.endObject();
                    return this;
                }
            }
        }
    }

    /**
     * Throws IllegalStateException once open is false, stopping writes through this context.
     */
    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        } else {
            return;
        }
    }

    /**
     * With ignoreNullValues set, a null value writes neither name nor value, so the field is
     * absent. Otherwise, the name is written first and null becomes JSON null. For example, a
     * field "a" holding null yields nothing in the first case and "a":null in the second.
     */
    public final JsonObjectWriter encodeField(final Object value, final String name) throws IOException {
        final JsonWriter json;
        if (this.ignoreNullValues) {
            if (value == null) {
                return this;
            }

            this.ensureOpen();
            json = this.writer;
            json.name(name);
            return this.encodeValue(value);
        } else {
            this.ensureOpen();
            json = this.writer;
            json.name(name);
            if (value == null) {
                json.nullValue();
                return this;
            } else {
                return this.encodeValue(value);
            }
        }
    }
}

/*
 * Object encoder chosen by an integer code. Code 1 writes a Map.Entry's key and value as two
 * fields through the encoder context. Every other code throws EncodingException naming the
 * object's class. JsonObjectWriter uses an instance of this class as its fallback for objects that
 * no registered encoder claims.
 */
package app.json;

import model.fielddescriptor.EncodingException;
import model.fielddescriptor.ObjectEncoder;
import model.fielddescriptor.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements ObjectEncoder {
    // 1 writes a map entry's key and value; any other value rejects the object.
    public final int type;

    public EntryEncoder(final int type) {
        this.type = type;
    }

    @Override // model.fielddescriptor.ObjectEncoder
    public final void encode(final Object objectToEncode, final Object objectEncoderContext) throws IOException {
        final int type = this.type;
        // Code 0 fails with the same message as any code other than 1.
        if (type == 0) {
            throw new EncodingException("Couldn't find encoder for type " + objectToEncode.getClass().getCanonicalName());
        }
        if (type == 1) {
            // With code 1, the object must be a Map.Entry, or this cast throws ClassCastException.
            // Key and value go through add(FieldDescriptor, Object), which JsonObjectWriter
            // handles with encodeField: both are encoded recursively and follow its null policy.
            final Map.Entry<?, ?> entry = (Map.Entry) objectToEncode;
            ((ObjectEncoderContext) objectEncoderContext).add(c7.f_2.g, entry.getKey());
            ((ObjectEncoderContext) objectEncoderContext).add(c7.f_2.h, entry.getValue());
            return;
        }
        throw new EncodingException("Couldn't find encoder for type " + objectToEncode.getClass().getCanonicalName());
    }
}

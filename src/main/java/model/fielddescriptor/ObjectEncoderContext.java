/*
 * Declares the sink that an ObjectEncoder writes into: one add overload per value type, each
 * returning a context, so several fields can be added in a row.
 */
package model.fielddescriptor;

import java.io.IOException;

/**
 * Receives the named fields of an object being encoded.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}

package model.fielddescriptor;

import java.io.IOException;

/**
 * Writes the fields of one object into the context it is given (an {@link ObjectEncoderContext}).
 */
public interface ObjectEncoder {
    void encode(Object objectToEncode, Object objectEncoderContext) throws IOException;
}

package model.fielddescriptor;

import java.io.IOException;

/**
 * Writes one object as a single bare value into the context it is given (a
 * {@link ValueEncoderContext}).
 */
public interface ValueEncoderFunc {
    void encode(Object value, Object valueEncoderContext) throws IOException;
}

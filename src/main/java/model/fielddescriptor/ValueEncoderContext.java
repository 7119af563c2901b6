package model.fielddescriptor;

import java.io.IOException;

/**
 * Receives the single value that a {@link ValueEncoderFunc} writes.
 */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}

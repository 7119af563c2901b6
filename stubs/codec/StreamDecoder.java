package codec;

import java.io.InputStream;

/**
 * Stands in for kotlin-reflect's bundled protobuf AbstractParser under a made-up name: decode is parseDelimitedFrom,
 * the next length-prefixed message of the stream. Nothing in the app makes such values.
 */
public abstract class StreamDecoder implements StreamReader {
    public abstract Object decode(InputStream stream, DecodeContext context);
}

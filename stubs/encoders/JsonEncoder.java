package encoders;

import app.json.EntryEncoder;
import app.json.JsonObjectWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

/**
 * Stands in for the crash-reporting service's JSON data encoder (part of the crash-reporting stand-in): hands the
 * value on to the tree's app.json.JsonObjectWriter with its registered object and value encoders; a type with none
 * is rejected (EntryEncoder 0).
 */
public final class JsonEncoder {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final boolean ignoreNullValues;

    public JsonEncoder(HashMap objectEncoders, HashMap valueEncoders, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.ignoreNullValues = ignoreNullValues;
    }

    public void encode(Object value, Writer writer) throws IOException {
        JsonObjectWriter json = new JsonObjectWriter(writer, objectEncoders, valueEncoders, new EntryEncoder(0), ignoreNullValues);
        json.encodeValue(value);
        json.writer.flush();
    }
}

/*
 * Writes a value as a bare JSON scalar through a ValueEncoderContext, choosing String or Boolean
 * by an integer code. JsonObjectWriter calls such functions from its valueEncoders map, which is
 * looked up by the value's exact class.
 */
package app.json;

import model.fielddescriptor.ValueEncoderContext;
import model.fielddescriptor.ValueEncoderFunc;

import java.io.IOException;

public final class ValueEncoder implements ValueEncoderFunc {
    // 0 writes a String value; any other value writes a Boolean value.
    public final int type;

    public ValueEncoder(final int type) {
        this.type = type;
    }

    @Override // model.fielddescriptor.ValueEncoderFunc
    public final void encode(final Object value, final Object valueEncoderContext) throws IOException {
        final int type = this.type;
        if (type == 0) {
            ((ValueEncoderContext) valueEncoderContext).add((String) value);
            return;
        }
        ((ValueEncoderContext) valueEncoderContext).add(((Boolean) value).booleanValue());
    }
}

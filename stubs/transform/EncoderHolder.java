package transform;

import app.colorpicker.SessionEvent;
import encoders.JsonEncoder;
import model.fielddescriptor.FieldDescriptor;
import model.fielddescriptor.ObjectEncoder;
import model.fielddescriptor.ObjectEncoderContext;

import java.util.HashMap;

/**
 * Stands in for the crash-reporting service's report JSON transform (part of the crash-reporting stand-in): the
 * encoder that writes a session event as {"timestamp": ..., "type": ...}, leaving out null fields.
 */
public final class EncoderHolder {
    public static final JsonEncoder encoder;

    static {
        HashMap<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
        objectEncoders.put(SessionEvent.class, (value, context) -> {
            SessionEvent event = (SessionEvent) value;
            ((ObjectEncoderContext) context).add(FieldDescriptor.create("timestamp"), event.timestamp).add(FieldDescriptor.create("type"), event.type);
        });
        encoder = new JsonEncoder(objectEncoders, new HashMap(), true);
    }
}

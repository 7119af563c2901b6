package c7;

import java.util.Collections;
import model.fielddescriptor.FieldDescriptor;

/** Stands in for the data-encoder context of the encoders library under its shrunk name: g and h describe a map entry's key and value fields. */
public final class f_2 {
    public static final FieldDescriptor g = new FieldDescriptor("key", Collections.emptyMap());
    public static final FieldDescriptor h = new FieldDescriptor("value", Collections.emptyMap());

    private f_2() {
    }
}

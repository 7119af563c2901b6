/*
 * A deferred action whose behaviour is chosen by variant: variant 0 asks a result cache to evict a
 * value's storage entry of a given size, and the other variants produce a log message.
 */
package app.effect;

import app.cache.ResultCache;
import expr.StorageType;
import expr.Value;
import java.io.File;
import java.nio.file.attribute.BasicFileAttributes;

public final class DebugLogAction extends na.j_2 implements ma.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final long number;

    /**
     * This three-argument form always sets variant 1, whose message reports the shader id, the
     * label and handleRef's x.
     */
    public DebugLogAction(long j, String str, na.t_2 handleRef) {
        super(0);
        this.variant = 1;
        this.number = j;
        this.first = str;
        this.second = handleRef;
    }

    /**
     * variant selects the behaviour of p and message; first, second and number are read as
     * different types for each variant.
     */
    public DebugLogAction(Object obj, Object obj2, long j, int i) {
        super(0);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.number = j;
    }

    /**
     * Variant 0 performs the eviction and returns Unit; every other variant only returns the
     * message string.
     */
    public final Object p() {
        switch (this.variant) {
            case 0:
                ((ResultCache) this.first).evictValue((Value) this.second, StorageType.INSTANCE, this.number);
                return kotlin.Unit.INSTANCE;
            case 1:
                return message();
            default:
                return message();
        }
    }

    public final String message() {
        switch (this.variant) {
            case 1:
                na.t_2 handleRef = (na.t_2) this.second;
                return "~~~~~~ compileShader shaderId=" + this.number + " requested for string ???? label " + ((String) this.first) + " - ALREADY compiled returning handle: " + handleRef.x;
            default:
                // Any variant other than 1 reads first as a File and second as its
                // BasicFileAttributes, and reports number as the size.
                return "deleting file " + ((File) this.first).getName() + " creation time=" + ((BasicFileAttributes) this.second).creationTime().toMillis() + " size=" + this.number;
        }
    }
}

/*
 * Singleton modality named "Ram"; for non-ValueSource payloads, Value.sizeOf is nonzero only for
 * it.
 */
package expr;

public final class RamModality extends NamedModality {
    public static final RamModality instance = new RamModality();
    public static final RamModality INSTANCE = instance;

    public RamModality() {
        super("Ram");
    }
}
